/*
 * Runs the passcode unlock screen, turning view-model events into activity results, analytics
 * events, toasts, stored counter resets and a biometric prompt. onCreateView inflates the binding
 * and attaches the view model, and onViewCreated registers every observer before calling
 * viewModel.start(), so events raised by start reach them. Both unlock paths, passcode and
 * biometric, set RESULT_OK with an intent naming the method and carrying back the return bundle
 * given to newInstance, then finish the host activity. The failure count and lockout time live in
 * appPrefAccessor and are shared with the view model's events.
 */
package jp.calterio.android.quocardpay.presenter.passcode.unlock

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.biometric.BiometricPrompt
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsEvent
import app.analytics.ScreenName
import app.analytics.AnalyticsKt.logEventFromFragment
import app.analytics.ScreenTrackingKt.trackScreenLifecycle
import app.binding.PassCodeUnlockBinding
import app.settings.AppSettings
import app.util.FragmentHelper
import app.log.AppLog
import viewmodel.PassCodeViewModel
import jp.calterio.android.quocardpay.R
import java.util.concurrent.Executor
import javax.inject.Inject

class PassCodeUnlockFragment : PassCodeUnlockBaseFragment() {
    companion object Factory {
        /**
         * The purpose string is later read back for analytics, and returnParams is copied
         * unchanged into the result intent by buildResultIntent; either may be null.
         */
        fun newInstance(purpose: String, returnParams: Bundle?): PassCodeUnlockFragment {
            return PassCodeUnlockFragment().apply {
                arguments = bundleOf(
                    "BUNDLE_EVENT_PURPOSE" to purpose,
                    "BUNDLE_RETURN_REQUEST_PARAMS" to returnParams
                )
            }
        }
    }

    @Inject
    lateinit var appPrefAccessor: AppSettings
    /**
     * The delegate creates a PassCodeUnlockViewModel but exposes it as PassCodeViewModel, which is
     * why the cast when binding cannot fail.
     */
    private val viewModel: PassCodeViewModel by viewModels<PassCodeUnlockViewModel>()
    /**
     * Assigned in onCreateView and read later by the fingerprint observer to hook up the
     * keyboard's fingerprint key.
     */
    private lateinit var binding: PassCodeUnlockBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        trackScreenLifecycle(this) { ScreenName.PassCodeInput }
        val binding = PassCodeUnlockBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel as PassCodeUnlockViewModel)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when no arguments were set, in which case the failure analytics bundle carries a
        // null purpose.
        val purpose = arguments?.getString("BUNDLE_EVENT_PURPOSE")

        // 成功
        viewModel.unlockSuccessEvent.observe(viewLifecycleOwner) {
            requireActivity().apply {
                setResult(Activity.RESULT_OK, buildResultIntent("passcode"))
                finish()
            }
        }
        // 失敗
        viewModel.retryEvent.observe(viewLifecycleOwner) { failureCount ->
            logEventFromFragment(this, AnalyticsEvent.FailureUnlock) {
                bundleOf("count" to failureCount, "purpose" to purpose)
            }
            FragmentHelper.closeAfterDelay(this, 300L)
        }
        // ロックアウト
        viewModel.lockoutEvent.observe(viewLifecycleOwner) {
            logEventFromFragment(this, AnalyticsEvent.LockoutPassCode, null)
            FragmentHelper.closeAfterDelay(this, 300L)
        }
        viewModel.backEvent.observe(viewLifecycleOwner) {
            requireActivity().finish()
        }
        viewModel.unregisteredFingerprintEvent.observe(viewLifecycleOwner) {
            // 指紋認証未登録時はトーストを出す
            Toast.makeText(
                requireContext(),
                getString(R.string.pass_code_unlock_unregistered_fingerprint), Toast.LENGTH_SHORT
            ).show()
        }
        viewModel.resetAttemptsEvent.observe(viewLifecycleOwner) {
            // Both the failure count and the lockout time are cleared, so the next attempt starts
            // with no lockout.
            appPrefAccessor.setPassCodeUnlockFailureCount(0)
            appPrefAccessor.setPassCodeLockOutTimeMillis(0)
        }

        // 指紋認証 ここから
        viewModel.fingerprintEvent.observe(viewLifecycleOwner) {
            // A new prompt is built each time the event fires; MainThreadExecutor makes the
            // callbacks run on the main thread, where the toasts and activity calls in
            // biometricCallback can run.
            val biometricPrompt =
                BiometricPrompt(this, MainThreadExecutor(), biometricCallback)

            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.pass_code_unlock_biometric_prompt_title))
                .setNegativeButtonText(
                    getString(android.R.string.cancel)
                )
                .build()

            // 指紋認証を使う設定なら認証を開始する
            if (appPrefAccessor.useFingerprintAuthentication2) {
                biometricPrompt.authenticate(promptInfo)
            }
            // Unlike the automatic start above, the fingerprint key launches the prompt whether or
            // not the fingerprint setting is on.
            binding.keyboard.onClickFingerprint = {
                biometricPrompt.authenticate(promptInfo)
            }
        }
        // Must come after all observers above, otherwise events emitted during start would be
        // missed.
        viewModel.start()
    }

    private fun buildResultIntent(unlockMethod: String): Intent {
        return Intent().apply {
            putExtras(
                bundleOf(
                    "BUNDLE_UNLOCK_METHOD" to unlockMethod,
                    "BUNDLE_RETURN_REQUEST_PARAMS" to arguments?.getBundle("BUNDLE_RETURN_REQUEST_PARAMS")
                )
            )
        }
    }

    private val biometricCallback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(
            errorCode: Int,
            errString: CharSequence
        ) {
            super.onAuthenticationError(errorCode, errString)
            // Only the three listed codes change the UI; every other code, such as a cancel, is
            // just logged and the passcode screen stays open.
            when (errorCode) {
                // 指紋認証が一時的にロックアウトされた場合
                BiometricPrompt.ERROR_LOCKOUT -> {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.pass_code_unlock_biometric_prompt_lockout),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // 指紋認証が永続的にロックアウトされた場合
                BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                    logEventFromFragment(this@PassCodeUnlockFragment, AnalyticsEvent.LockoutBiometric, null)
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.pass_code_unlock_biometric_prompt_lockout_permanent),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // 指紋が登録されていない場合
                BiometricPrompt.ERROR_NO_BIOMETRICS -> {
                    // With no enrolled biometrics the view model is asked to switch back to
                    // passcode entry.
                    viewModel.fallbackToPassCodeInput()
                }
                else -> {
                    AppLog.logger.log("errorCode:${errorCode} ,error: $errString")
                }
            }
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            // 成功したら失敗カウントを0にしておく
            appPrefAccessor.setPassCodeUnlockFailureCount(0)

            // Only the failure count was cleared above; the stored lockout time is left as it was,
            // unlike the passcode reset path.
            requireActivity().apply {
                setResult(Activity.RESULT_OK, buildResultIntent("biometric"))
                finish()
            }
        }
    }

    // メインスレッドで実行したいRunnableを実行するExecutor
    private class MainThreadExecutor : Executor {
        /**
         * Bound to the main looper, so posted work always runs on the main thread, whichever
         * thread calls execute.
         */
        private val mainHandler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            // post queues the command instead of running it inline, so it runs later even when
            // execute is called on the main thread.
            mainHandler.post(command)
        }
    }
}
