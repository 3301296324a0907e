package jp.calterio.android.quocardpay.presenter.launch

import app.error.ErrorInfo

/**
 * Where the launch screen goes once its checks are done: LaunchFragment.handleTransitionEvent acts
 * on each kind.
 */
sealed class LaunchDestination {
    /**
     * Sealed, so an exhaustive when on a destination must name every kind; adding one makes such a
     * when fail to compile until it is handled.
     */
    sealed class AuthDestination : LaunchDestination() {
        /**
         * A single object, since this destination carries no data.
         */
        object AuthRequiredDestination : AuthDestination()

        data class AuthWithUrlDestination(val url: String) : AuthDestination()
    }

    sealed class ScreenDestination : LaunchDestination() {
        /** The charge confirmation for a value code from a link. */
        data class ChargeConfirmDestination(val code: String) : ScreenDestination()

        object MainDestination : ScreenDestination()

        /** Registration; code is a mail auth code from a link, filled in for the user. */
        data class CreateUserDestination(val code: String? = null) : ScreenDestination()

        object WalkthroughDestination : ScreenDestination()

        /** The pending mail address update; email carries the auth code from the link. */
        data class MailUpdateDestination(val email: String) : ScreenDestination()
    }

    sealed class DialogDestination : LaunchDestination() {
        object UnsupportedOsDialog : DialogDestination()

        /** A page to open in the browser, such as the store page of a missing service. */
        data class WebDestination(val url: String) : DialogDestination()

        data class ExternalDestination(val error: ErrorInfo) : DialogDestination()
    }
}
