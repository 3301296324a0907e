package jp.calterio.android.quocardpay.presenter.launch

/**
 * Outcome of CheckGoogleApiAvailability.
 */
sealed class GoogleApiAvailabilityResult {
    object Success : GoogleApiAvailabilityResult()

    /** statusCode is the ConnectionResult code; url is where the user can get the services. */
    data class Failure(val statusCode: Int, val url: String) : GoogleApiAvailabilityResult()
}
