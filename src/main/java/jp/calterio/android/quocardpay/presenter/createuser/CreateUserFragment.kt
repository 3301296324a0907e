/*
 * Drives the user-registration screen by inflating a data-bound layout tied to CreateUserViewModel
 * and forwarding back presses and dialog button taps to that view model. It reacts to the view
 * model's events by opening web pages, showing alert dialogs, showing or hiding a progress dialog,
 * or finishing the activity. Screen analytics follow the view model's current step, through
 * lifecycle tracking and on each step change. An optional auth code given to newInstance is handed
 * to the view model only after every observer is registered. On completion, navigateToNextActivity
 * picks the next screen from an optional value code and from whether the activity was started for
 * a result.
 */
package jp.calterio.android.quocardpay.presenter.createuser

import app.error2.showPiAlertAndDoDefaultAction
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsKt.logEventFromFragment
import app.analytics.ScreenTrackingKt.logScreenView
import app.analytics.ScreenTrackingKt.toCreateUserScreen
import app.analytics.ScreenTrackingKt.trackScreenLifecycle
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.binding.FragmentCreateUserBinding
import ext.exhaustive
import ext.observeNonNull
import ext.setKeyboardHandling
import app.util.EditTextExtKt
import jp.calterio.android.quocardpay.R
import jp.calterio.android.quocardpay.data.service.SyoriStsLabel
import app.model.NonRegisteredMailAddress
import app.model.QuoValueCode
import jp.calterio.android.quocardpay.presenter.chargeconfirm.ChargeConfirmActivity
import jp.calterio.android.quocardpay.presenter.main.MainActivity
import jp.calterio.android.quocardpay.utils.extensions.showDialog
import app.notify.ResultState as LoadingStatus
import loading.isBusy
import createuser.CreateUserStep
import createuser.NavigationMode as SendType
import app.belletix.ui.BrowserLauncher
import app.belletix.ui.ProgressDialogKt

/**
 * ユーザー登録用のFragment
 * - 画面の表示とViewModelへのイベントの橋渡しが責務
 */
class CreateUserFragment : CreateUserBaseFragment() {
    /**
     * Fragment-scoped view model, also assigned to the layout binding in onCreateView so the
     * layout and these observers read the same state.
     */
    private val viewModel: CreateUserViewModel by viewModels()

    /**
     * Assigned in onCreateView; touching it earlier, for example in onCreate, throws because it is
     * lateinit.
     */
    private lateinit var binding: FragmentCreateUserBinding

    /**
     * 遷移先のDestinationを表すsealed class
     */
    sealed class NextDestination {
        /** 直接MainActivityへ遷移 */
        object Direct : NextDestination()

        /** 解決済みのパターン */
        sealed class Resolved : NextDestination() {
            /**
             * ChargeConfirmActivityを表示する必要がある
             */
            data class Suspended(val bindingQuoValueCode: QuoValueCode) : Resolved()

            /** 呼び出し元Activityへ結果を返す */
            object Completed : Resolved()
        }
    }

    companion object {
        /**
         * Argument key under which newInstance stores the auth code and onViewCreated reads it
         * back.
         */
        private const val BUNDLE_MAIL_AUTH_CODE = "BUNDLE_MAIL_AUTH_CODE"

        /**
         * A null mailAuthCode is still put into the bundle; getString then yields null and
         * onViewCreated skips onAuthCodeEntered.
         */
        fun newInstance(mailAuthCode: String?) =
            CreateUserFragment()
                .apply {
                    arguments = bundleOf(BUNDLE_MAIL_AUTH_CODE to mailAuthCode)
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(requireActivity()) {
            // The callback is bound to this fragment's lifecycle and replaces the default back
            // handling, so back never finishes the activity by itself and the view model decides
            // what happens.
            onBackPressedDispatcher
                .addCallback(this@CreateUserFragment) {
                    viewModel.onBackClick()
                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The lambda reads stepState each time it runs and yields null while no step has been
        // emitted yet.
        trackScreenLifecycle(this) {
            viewModel.stepState.value?.let { step ->
                toCreateUserScreen(step)
            }
        }

        binding =
            FragmentCreateUserBinding.inflate(inflater, container, false)
                .apply {
                    // Binding to the view lifecycle stops layout LiveData updates once the view is
                    // destroyed, while the fragment itself may still live.
                    lifecycleOwner = viewLifecycleOwner
                    viewModel = this@CreateUserFragment.viewModel
                }

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        binding.apply {
            EditTextExtKt.trimOnFocusLost(emailInput.passwordInput)
            emailInput.formLayout.setKeyboardHandling()
            EditTextExtKt.trimOnFocusLost(nameInput.authCodeEditText)
            nameInput.contentView.setKeyboardHandling()
            emailInput.loginButton.setKeyboardHandling(clearFocus = false)
            nameInput.backButton.setKeyboardHandling(clearFocus = false)
            EditTextExtKt.setMaxLength(emailInput.passwordInput, null)
            // The auth code field accepts at most six characters.
            EditTextExtKt.setMaxLength(nameInput.authCodeEditText, 6)
        }

        // Every observer uses viewLifecycleOwner, so all are removed with the view and registered
        // again if the view is recreated.
        viewModel.progressEvent.observe(viewLifecycleOwner) { navigateToPrivacyPolicy() }
        viewModel.resendEvent.observe(viewLifecycleOwner) { navigateToTermsOfService() }
        viewModel.codeNavigation.observe(viewLifecycleOwner) { navigateToMailDidNotReceive() }
        viewModel.nextNavigation.observe(viewLifecycleOwner) { notifyCareerMailDomain() }
        // The emitted value code, which may be null, selects the destination in
        // navigateToNextActivity.
        viewModel.retryEvent.observe(viewLifecycleOwner) { navigateToNextActivity(it) }
        viewModel.nextEvent.observe(viewLifecycleOwner) {
            requireActivity().finish()
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) { showPiAlertAndDoDefaultAction(it) }
        // The alert is shown for every mail error; the failure event is logged only when the label
        // equals the auth-code-mismatch label.
        viewModel.mailErrorEvent.observe(viewLifecycleOwner) { error ->
            showPiAlertAndDoDefaultAction(error)
            if (error.label == SyoriStsLabel.AuthCodeUnmatched.INSTANCE) {
                logEventFromFragment(this, AnalyticsEvent.AuthCodeFailed, null)
            }
        }
        viewModel.tutorialEvent.observe(viewLifecycleOwner) { notifyResendConfirm(it) }
        // The event value is destructured into an address and a send type, so it must provide two
        // components.
        viewModel.mailNavigation.observe(viewLifecycleOwner) { (mailAddress, sendType) ->
            showSendCompleteDialog(mailAddress, sendType)
        }

        // observeNonNull skips null values; each remaining state either shows or dismisses the
        // progress dialog.
        viewModel.loadingState.observeNonNull(viewLifecycleOwner) { showProgressIfBusy(it) }
        // LiveData delivers the latest step to a new observer, so a recreated view logs the
        // current step's screen again.
        viewModel.stepState.observeNonNull(viewLifecycleOwner) { step ->
            logScreenView(requireActivity(), toCreateUserScreen(step))

            // チュートリアル画面を表示した際は登録完了とみなす
            if (step === CreateUserStep.TutorialStep) {
                logEventFromFragment(this, AnalyticsEvent.CompleteSignUp, null)
            }
        }

        // Arguments survive view recreation, so this hands the code to the view model on every
        // onViewCreated, after all observers exist to receive its reaction.
        arguments?.getString(BUNDLE_MAIL_AUTH_CODE)?.let {
            viewModel.onAuthCodeEntered(it)
        }
    }

    /**
     * CreateUserFragment.kt > FAQを表示
     */
    private fun navigateToMailDidNotReceive() {
        // Opens the FAQ page in a browser via BrowserLauncher.
        BrowserLauncher.openUrl(
            requireContext(),
            "https://faq.wallet-app.example/s/article/auth-code-mail-not-received",
        )
    }

    /**
     * CreateUserFragment.kt > 次の画面に遷移
     */
    private fun navigateToNextActivity(quoValueCode: QuoValueCode?) {
        val activity = requireActivity()
        // Because the when is used as an expression over a sealed class, the compiler requires
        // each NextDestination subtype to be handled.
        when (val next = activity.resolveDestination(quoValueCode)) {
            is NextDestination.Direct -> {
                val nextIntent = MainActivity.createIntent(activity)
                activity.startActivity(nextIntent)
            }

            is NextDestination.Resolved.Completed -> {
                // Completed only sets RESULT_OK; the calling activity receives it when finish runs
                // below.
                activity.setResult(Activity.RESULT_OK)
            }

            is NextDestination.Resolved.Suspended -> {
                // The value code is forwarded with the fixed "deeplink" tag.
                val nextIntent = ChargeConfirmActivity.Companion.createIntentForCode(requireContext(), next.bindingQuoValueCode, "deeplink")
                activity.startActivity(nextIntent)
            }
        }.exhaustive
        // Runs after every branch, so this activity is always closed once a destination is chosen.
        activity.finish()
    }

    /**
     * CreateUserFragment.kt > プライバシーポリシーページを表示
     */
    private fun navigateToPrivacyPolicy() {
        logEventFromFragment(this, AnalyticsEvent.ShowPrivacyPolicy, null)
        BrowserLauncher.openUrl(
            requireContext(),
            "https://www.wallet-app.example/app-policy/?utm_source=PAY_APP&utm_medium=policy&utm_campaign=no",
        )
    }

    /**
     * CreateUserFragment.kt > ユーザー規約ページを表示
     */
    private fun navigateToTermsOfService() {
        logEventFromFragment(this, AnalyticsEvent.ShowTerms, null)
        BrowserLauncher.openUrl(
            requireContext(),
            "https://www.wallet-app.example/terms-of-use/?utm_source=PAY_APP&utm_medium=terms&utm_campaign=no",
        )
    }

    /**
     * CreateUserFragment.kt > 通知：キャリアドメインのメールアドレスかどうかの確認
     */
    private fun notifyCareerMailDomain() {
        AlertDialog.Builder(requireContext()).run {
            setTitle(R.string.create_user_step_mail_career_domain_title)
            setMessage(R.string.create_user_step_mail_career_domain)
            // Only the continue button resubmits the mail with true; cancel just closes, and
            // setCancelable(false) forces one of the two choices.
            setPositiveButton(R.string.create_user_step_mail_career_domain_continue, ::onCareerDomainConfirmed)
            setNegativeButton(R.string.create_user_step_mail_career_domain_cancel, null)
            setCancelable(false)
        }.showDialog(this)
    }

    /**
     * CreateUserFragment.kt > キャリアドメインのメールアドレスかどうかを確認後
     */
    private fun onCareerDomainConfirmed(
        dialog: DialogInterface,
        which: Int,
    ) {
        // dialog and which are unused; the signature matches the click listener so the function
        // can be passed as a method reference.
        viewModel.submitMail(true)
    }

    /**
     * CreateUserFragment.kt > 通知：認証コード再送
     */
    private fun notifyResendConfirm(mailAddress: NonRegisteredMailAddress) {
        AlertDialog.Builder(requireContext()).run {
            setMessage(
                resources.getString(
                    R.string.create_user_step_authcode_resend_confirm,
                    mailAddress.value,
                ),
            )
            // The resend request is made before the analytics event is logged.
            setPositiveButton(R.string.create_user_step_authcode_send) { _, _ ->
                viewModel.resendAuthCode()
                logEventFromFragment(this@CreateUserFragment, AnalyticsEvent.ResendAuthCode, null)
            }
            setNegativeButton(R.string.common_close, null)
        }.show()
    }

    /**
     * CreateUserFragment.kt > 通知：送信完了
     */
    private fun showSendCompleteDialog(
        mailAddress: NonRegisteredMailAddress,
        sendType: SendType,
    ) {
        AlertDialog.Builder(requireContext()).run {
            setTitle(resources.getString(R.string.create_user_authcode_send_complete_title, mailAddress.value))
            setMessage(R.string.create_user_authcode_send_complete_body)
            // Only the Normal send type moves on to the auth code step; for any other type, OK
            // just closes the dialog.
            setPositiveButton(R.string.common_ok) { _, _ ->
                if (sendType === SendType.Normal) {
                    viewModel.showAuthCodeStep()
                }
            }
            // Not cancelable, so back or an outside tap cannot skip the OK handler.
            setCancelable(false)
        }.showDialog(this)
    }

    /**
     * CreateUserFragment.kt > ロード中ならプログレスを表示し、そうでなければ閉じる
     */
    private fun showProgressIfBusy(status: LoadingStatus) {
        // isBusy alone decides between showing and dismissing.
        if (status.isBusy()) ProgressDialogKt.showProgressDialog(this) else ProgressDialogKt.dismissProgressDialog(this)
    }

    // ======== internal ========

    /**
     * 遷移先を解決する内部拡張関数
     */
    private fun Activity.resolveDestination(quoValueCode: QuoValueCode?): NextDestination =
        when (quoValueCode) {
            // Without a value code, MainActivity is opened directly.
            null -> NextDestination.Direct
            else ->
                if (callingActivity == null) {
                    NextDestination.Resolved.Suspended(quoValueCode)
                } else {
                    NextDestination.Resolved.Completed
                }
        }
}
