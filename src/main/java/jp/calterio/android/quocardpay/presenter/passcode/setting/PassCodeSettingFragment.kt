/*
 * Runs the passcode settings screen, where the user turns the passcode lock on or off, changes the
 * passcode and toggles fingerprint use. Items published on the view model's eventBus feed a
 * PassCodeSettingController built with three click callbacks. The items reload on every onResume,
 * given whether the device reports a fingerprint feature. Disabling the passcode, changing it and
 * enabling fingerprint first open PassCodeUnlockActivity through one of three result launchers,
 * and each change happens only on RESULT_OK. Registering a first passcode and turning fingerprint
 * off skip the unlock step.
 */
package jp.calterio.android.quocardpay.presenter.passcode.setting

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import app.analytics.AnalyticsEvent
import app.analytics.ScreenName
import app.analytics.AnalyticsKt.logEvent
import app.analytics.AnalyticsKt.logUnlockSuccessFromFragment
import app.analytics.ScreenTrackingKt.trackScreenLifecycle
import app.binding.PassCodeSettingBinding
import app.passcode.PassCodeMode
import app.settings.AppSettings
import app.util.FragmentHelper
import app.util.BundleExtKt
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.calterio.android.quocardpay.R
import jp.calterio.android.quocardpay.presenter.passcode.registration.PassCodeRegistrationActivity
import jp.calterio.android.quocardpay.presenter.passcode.unlock.PassCodeUnlockActivity

@AndroidEntryPoint
class PassCodeSettingFragment : BaseSettingFragment() {
    companion object {
        fun create(): PassCodeSettingFragment = PassCodeSettingFragment()
    }

    @Inject
    lateinit var appPrefAccessor: AppSettings

    private val viewModel: PassCodeSettingViewModel by viewModels()
    private lateinit var controller: PassCodeSettingController
    private lateinit var binding: PassCodeSettingBinding

    /**
     * Launchers are created as property initializers because AndroidX requires
     * registerForActivityResult to be called before the fragment reaches STARTED.
     */
    private val disableSettingLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        onDisableSettingResult(result)
    }

    private val changePasscodeLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        onChangePasscodeResult(result)
    }

    private val enableBiometricLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        onEnableBiometricResult(result)
    }

    /**
     * Shared by the direct "off" toggle, the post-unlock "on" path and passcode disabling, so
     * every change to the fingerprint flag is logged the same way before it is stored.
     */
    private fun updateBiometricSetting(enabled: Boolean) {
        logEvent(requireContext(), AnalyticsEvent.ChangeBiometric) {
            bundleOf("result" to if (enabled) "on" else "off")
        }
        appPrefAccessor.setUseFingerprintAuthentication(enabled)
    }

    private fun hasFingerprintFeature(): Boolean {
        return requireContext().packageManager
            .hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
    }

    private fun onChangePasscodeResult(result: ActivityResult) {
        // A cancelled or failed unlock returns here and leaves all settings untouched.
        if (result.resultCode != Activity.RESULT_OK) return
        // The unlock method is null when the result carries no data or extras, and it is passed to
        // analytics unchanged.
        val methodStr = result.data?.extras?.let { BundleExtKt.getSerializableCompat(it, "BUNDLE_UNLOCK_METHOD", String::class.java) as String? }
        logUnlockSuccessFromFragment(this, "change_passcode", methodStr)
        // Unlocking only grants access here, and registration in CHANGE mode replaces the passcode
        // without reporting a result back.
        startActivity(PassCodeRegistrationActivity.launcher.createIntent(requireContext(), PassCodeMode.CHANGE))
    }

    private fun onDisableSettingResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val methodStr = result.data?.extras?.let { BundleExtKt.getSerializableCompat(it, "BUNDLE_UNLOCK_METHOD", String::class.java) as String? }
        logUnlockSuccessFromFragment(this, "disable_setting", methodStr)
        logEvent(requireContext(), AnalyticsEvent.SettingPassCode) {
            bundleOf("result" to "off")
        }
        // Clearing the passcode also forces fingerprint off, so fingerprint unlock is never left
        // enabled without a passcode behind it.
        appPrefAccessor.setPassCode(null)
        updateBiometricSetting(false)
    }

    private fun onEnableBiometricResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val methodStr = result.data?.extras?.let { BundleExtKt.getSerializableCompat(it, "BUNDLE_UNLOCK_METHOD", String::class.java) as String? }
        logUnlockSuccessFromFragment(this, "enable_biometric", methodStr)
        updateBiometricSetting(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        trackScreenLifecycle(this) { ScreenName.PassCodeSettingTop }
        binding = PassCodeSettingBinding.inflate(inflater, container, false)
        // Ties data-binding observers to the view's lifecycle rather than the fragment's, which
        // can outlive its view.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloading in onResume refreshes the list after returning from registration, which
        // changes settings without sending a result to this fragment.
        viewModel.loadItems(
            hasFingerprintFeature(),
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.apply {
            title = getString(R.string.pass_code_setting_title)
            setHomeAsUpIndicator(R.drawable.icon_back)
            setDisplayHomeAsUpEnabled(true)
        }
        FragmentHelper.setUp(this)

        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL,
            ),
        )

        // Callback order is passcode toggle, change passcode, fingerprint toggle, and the second
        // callback ignores its argument.
        controller =
            PassCodeSettingController(
                // No pass code yet: register one; otherwise unlock first, then disable
                {
                    // A null or empty stored passcode counts as "not set", so the toggle starts
                    // registration instead of an unlock.
                    if (appPrefAccessor.getPassCode2().isNullOrEmpty()) {
                        startActivity(PassCodeRegistrationActivity.launcher.createIntent(requireContext(), PassCodeMode.NEW))
                    } else {
                        disableSettingLauncher.launch(
                            PassCodeUnlockActivity.createIntent(requireContext(), "disable_setting"),
                        )
                    }
                },
                { _ ->
                    changePasscodeLauncher.launch(
                        PassCodeUnlockActivity.createIntent(requireContext(), "change_passcode"),
                    )
                },
                // Turning biometrics off needs no unlock; turning it on does
                {
                    // With fingerprint currently on, the toggle turns it off at once. With it off,
                    // enabling waits for a successful unlock in onEnableBiometricResult.
                    if (appPrefAccessor.getUseFingerprintAuthentication2()) {
                        updateBiometricSetting(false)
                    } else {
                        enableBiometricLauncher.launch(
                            PassCodeUnlockActivity.createIntent(requireContext(), "enable_biometric"),
                        )
                    }
                },
            )
        // The controller is assigned above before this observer is attached, so each emission can
        // replace its items and rebuild the RecyclerView models.
        viewModel.eventBus.observe(viewLifecycleOwner) { items ->
            controller.setItems(items)
            binding.recyclerView.setControllerAndBuildModels(controller)
        }
    }
}
