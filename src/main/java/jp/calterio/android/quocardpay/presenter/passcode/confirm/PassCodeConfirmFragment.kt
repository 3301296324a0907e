/*
 * Runs the second step of setting or changing a passcode, where the user confirms a code entered
 * on the previous screen. The fragment must be built with create(), because onViewCreated reads
 * the mode and the first code back from its arguments and hands that code to the view model. When
 * the view model reports success, the code is saved to AppSettings and a completion dialog opens.
 * Closing the dialog finishes the activity with RESULT_OK. A failure vibrates and finishes with
 * result code 3, and back finishes with RESULT_CANCELED.
 */
package jp.calterio.android.quocardpay.presenter.passcode.confirm

import app.analytics.AnalyticsEvent
import app.analytics.ScreenName
import app.analytics.AnalyticsKt.logEventFromFragment
import app.analytics.ScreenTrackingKt.trackScreenLifecycle
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.binding.PassCodeConfirmBinding
import dagger.hilt.android.AndroidEntryPoint
import jp.calterio.android.quocardpay.R
import javax.inject.Inject
import app.passcode.PassCodeMode
import app.settings.AppSettings
import app.util.FragmentHelper
import app.util.BundleExtKt
import viewmodel.PassCodeViewModel

@AndroidEntryPoint
class PassCodeConfirmFragment : InjectableFragment() {
    @Inject
    lateinit var appPrefAccessor: AppSettings
    private var binding: PassCodeConfirmBinding? = null
    /**
     * This is assigned in onViewCreated and read by showCompletionDialog, so the dialog can only
     * be built after the view exists.
     */
    private lateinit var passCodeType: PassCodeMode
    private val viewModel: PassCodeViewModel by viewModels<PassCodeConfirmViewModel>()

    companion object {
        // The keys must match the ones onViewCreated reads; a fragment built without this has null
        // arguments, and the arguments!! call throws.
        fun create(type: PassCodeMode, inputCode: String): PassCodeConfirmFragment {
            return PassCodeConfirmFragment().apply {
                arguments = bundleOf(
                    "BUNDLE_PASS_CODE_TYPE" to type,
                    "BUNDLE_INPUT_CODE" to inputCode
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        trackScreenLifecycle(this) { ScreenName.PassCodeSettingSecond }
        val binding = PassCodeConfirmBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The viewModels delegate creates a PassCodeConfirmViewModel but exposes it as
        // PassCodeViewModel, so it is cast back to the subtype the binding expects.
        binding.setViewModel(viewModel as PassCodeConfirmViewModel)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        passCodeType = BundleExtKt.getSerializableCompat(
            arguments!!,
            "BUNDLE_PASS_CODE_TYPE",
            PassCodeMode::class.java,
        ) as PassCodeMode

        // ActionBar
        (activity as AppCompatActivity).supportActionBar?.also {
            // Modes other than NEW and CHANGE keep the action bar's current title.
            when (passCodeType) {
                PassCodeMode.NEW -> it.setTitle(R.string.pass_code_setting_title)
                PassCodeMode.CHANGE -> it.setTitle(R.string.pass_code_change_title)
                else -> {}
            }
            it.setHomeAsUpIndicator(R.drawable.icon_close)
            it.setDisplayHomeAsUpEnabled(true)
        }
        // Back press and the close icon both finish the activity as cancelled.
        FragmentHelper.handleBackPressed(this) {
            requireActivity().run {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }

        // 入力済みの暗証番号情報を復元します。
        arguments?.getString("BUNDLE_INPUT_CODE").also {
            // The restored first code reaches the view model only if the argument is present.
            it?.run { viewModel.setPassCode(it) }
        }
        // Observers
        viewModel.onSuccess.observe(viewLifecycleOwner) {
            // The code is saved before the dialog is shown, so the stored value is already in
            // place when the activity finishes.
            inputPassCode(it)
            showCompletionDialog()
        }

        viewModel.onFailure.observe(viewLifecycleOwner) {
            requireActivity().run {
                FragmentHelper.vibrate(this@PassCodeConfirmFragment, 300L)
                // Code 3 differs from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can
                // tell a mismatch apart from a success or a cancel.
                setResult(3)
                finish()
            }
        }
    }

    private fun inputPassCode(passCode: String) {
        appPrefAccessor.setPassCode(passCode)
    }

    private fun showCompletionDialog() {
        val titleId = when (passCodeType) {
            PassCodeMode.NEW -> {
                logEventFromFragment(this, AnalyticsEvent.SettingPassCode) {
                    bundleOf("result" to "on")
                }
                R.string.dialog_pass_code_setting_title
            }

            PassCodeMode.CHANGE -> {
                logEventFromFragment(this, AnalyticsEvent.ChangePassCode, null)
                R.string.dialog_pass_code_change_title
            }
        }

        val title = resources.getString(titleId)
        AlertDialog.Builder(requireContext()).also {
            it.setTitle(title)
            it.setPositiveButton(resources.getString(R.string.common_ok), null)
            // This runs on any dismissal, whether from the OK button, back or an outside tap, so
            // closing the dialog in any way ends with RESULT_OK.
            it.setOnDismissListener {
                requireActivity().run {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
            it.show()
        }
    }
}
