package jp.calterio.android.quocardpay.presenter.menu.mailupdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import jp.calterio.android.quocardpay.R
import jp.calterio.android.quocardpay.data.service.SyoriStsLabel
import jp.calterio.android.quocardpay.presenter.main.MainActivity
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsKt.logEventFromFragment
import app.analytics.ScreenTrackingKt.logScreenView
import app.analytics.ScreenTrackingKt.toMailUpdateScreen
import app.analytics.ScreenTrackingKt.trackScreenLifecycle
import app.binding.MailUpdateBinding
import app.error2.showPiAlertAndDoDefaultAction
import app.model.NonRegisteredMailAddress
import app.notify.ResultState as LoadingStatus
import app.belletix.ui.BrowserLauncher
import app.belletix.ui.ProgressDialogKt.dismissProgressDialog
import app.belletix.ui.ProgressDialogKt.showProgressDialog
import app.util.EditTextExtKt.setMaxLength
import app.util.EditTextExtKt.trimOnFocusLost
import ext.setKeyboardHandling
import app.mailupdate.MailSendType as SendType

@AndroidEntryPoint
class MailUpdateFragment : HiltBaseFragment() {

    private lateinit var binding: MailUpdateBinding

    private val viewModel: MailUpdateViewModel by viewModels()

    private fun notifyCareerMailDomain() {
        val builder =
            AlertDialog.Builder(requireContext()).apply {
                setTitle(R.string.mail_update_step_mail_career_domain_title)
                setMessage(R.string.mail_update_step_mail_career_domain)
                // Retrying with the force flag set lets the view model skip the carrier-domain
                // check that raised this dialog.
                setPositiveButton(R.string.mail_update_step_mail_career_domain_continue) { _, _ ->
                    viewModel.requestMailUpdate(true)
                }
                setNegativeButton(R.string.mail_update_step_mail_career_domain_cancel, null)
                // Not cancelable, so the user must pick continue or cancel explicitly.
                setCancelable(false)
            }

        builder.show()
    }

    private fun notifyResendConfirm(mailAddress: NonRegisteredMailAddress) {
        val builder =
            AlertDialog.Builder(requireContext()).apply {
                setMessage(resources.getString(R.string.mail_update_step_authcode_resend_confirm, mailAddress.value))
                setPositiveButton(R.string.mail_update_step_authcode_send) { _, _ ->
                    viewModel.resendCode()
                    logEventFromFragment(this@MailUpdateFragment, AnalyticsEvent.ResendAuthCode, null)
                }
                setNegativeButton(R.string.common_close, null)
            }
        builder.show()
    }

    private fun notifySendAuthCodeComplete(result: Pair<NonRegisteredMailAddress, SendType>) {
        val mailAddress = result.first
        val sendType = result.second

        val builder =
            AlertDialog.Builder(requireContext()).apply {
                setTitle(
                    resources.getString(
                        R.string.mail_update_authcode_send_complete_title,
                        mailAddress.value,
                    ),
                )
                setMessage(R.string.mail_update_authcode_send_complete_body)
                // Only a normal send advances to the auth code step; for every other send type OK
                // just closes the dialog.
                setPositiveButton(R.string.common_ok) { _, _ ->
                    when (sendType) {
                        SendType.Normal -> {
                            viewModel.showAuthCodeStep()
                        }
                        else -> {
                        }
                    }
                }
                // Not cancelable, so the step change above can only happen through OK.
                setCancelable(false)
            }

        builder.show()
    }

    private fun showCompleteDialog() {
        val builder =
            AlertDialog.Builder(requireContext()).apply {
                setMessage(R.string.mail_update_step_authcode_complete)
                setPositiveButton(R.string.common_ok, null)
                // Runs on any dismissal, including the OK button, so every way out of this dialog
                // starts MainActivity.
                setOnDismissListener {
                    requireContext().also {
                        startActivity(
                            MainActivity.createIntent(it),
                        )
                    }
                }
            }

        builder.show()
    }

    private fun navigateToMailDidNotReceive() {
        BrowserLauncher.openUrl(
            requireContext(),
            "https://help.example/mail-not-received",
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with the fragment as owner, so back presses go to the view model only while
        // this fragment is at least created; the callback stays enabled and always consumes the
        // press.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.onBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Resolved lazily from the current step, so a null step yields no screen name.
        trackScreenLifecycle(this) {
            viewModel.stepState.value?.let { toMailUpdateScreen(it) }
        }

        // container is force-unwrapped, so this fragment must be attached to a parent view;
        // showing it without a container throws here.
        binding = MailUpdateBinding.inflate(inflater, container!!, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        trimOnFocusLost(binding.footerBinding.mailEditText)
        binding.footerBinding.rootLayout.setKeyboardHandling()

        trimOnFocusLost(binding.headerBinding.mailEditText)
        binding.headerBinding.rootView.setKeyboardHandling()

        // The buttons share the keyboard setup but skip trimming, since they hold no text to trim.
        binding.footerBinding.submitButton.setKeyboardHandling(clearFocus = false)
        binding.headerBinding.confirmButton.setKeyboardHandling(clearFocus = false)

        setMaxLength(binding.footerBinding.mailEditText, null)
        // Caps the auth code field at 6 characters; the mail field uses the default limit.
        setMaxLength(binding.headerBinding.mailEditText, 6)

        // The view model decides between this event and backEvent; here leaving goes through the
        // completion dialog, which opens MainActivity on dismiss instead of finishing.
        viewModel.backEventOverride.observe(viewLifecycleOwner) {
            showCompleteDialog()
        }

        viewModel.backEvent.observe(viewLifecycleOwner) {
            requireActivity().finish()
        }

        viewModel.mailErrorEvent.observe(viewLifecycleOwner) {
            showPiAlertAndDoDefaultAction(it)
        }

        viewModel.authErrorEvent.observe(viewLifecycleOwner) {
            showPiAlertAndDoDefaultAction(it)
            // Every auth error is shown, but only an unmatched code is logged as a failed attempt.
            if (it.label == SyoriStsLabel.AuthCodeUnmatched.INSTANCE) {
                logEventFromFragment(this, AnalyticsEvent.AuthCodeFailed, null)
            }
        }

        viewModel.showDialogEvent.observe(viewLifecycleOwner) {
            notifyCareerMailDomain()
        }

        viewModel.validationEvent.observe(viewLifecycleOwner) {
            notifyResendConfirm(it)
        }

        viewModel.finishEvent.observe(viewLifecycleOwner) {
            navigateToMailDidNotReceive()
        }

        viewModel.navigateEvent.observe(viewLifecycleOwner) { result ->
            notifySendAuthCodeComplete(result)
        }

        viewModel.loadingState.observe(viewLifecycleOwner) {
            showProgressIfLoading(it)
        }

        viewModel.stepState.observe(viewLifecycleOwner) {
            logScreenView(requireActivity(), toMailUpdateScreen(it))
        }

        // The key must match the one written by newInstance; a null or absent code skips the view
        // model call, so the screen opens without a prefilled code.
        val authCode = arguments?.getString("BUNDLE_MAIL_AUTH_CODE")
        if (authCode != null) {
            viewModel.onAuthCodeReceived(authCode)
        }
    }

    /**
     * Any non-loading status, including errors, dismisses the progress dialog.
     */
    private fun showProgressIfLoading(it: LoadingStatus) {
        if (it == LoadingStatus.Empty.INSTANCE) {
            showProgressDialog(this)
        } else {
            dismissProgressDialog(this)
        }
    }

    companion object {
        /**
         * A null code is still stored under the key; the receiving side treats it as absent.
         */
        fun newInstance(authCode: String?) =
            MailUpdateFragment().apply {
                arguments =
                    bundleOf(
                        "BUNDLE_MAIL_AUTH_CODE" to authCode,
                    )
            }
    }
}
