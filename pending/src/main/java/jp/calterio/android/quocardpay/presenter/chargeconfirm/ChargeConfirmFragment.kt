package jp.calterio.android.quocardpay.presenter.chargeconfirm

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsEvent
import app.analytics.ScreenName
import app.analytics.AnalyticsKt.logEventFromFragment
import app.analytics.ScreenTrackingKt.trackScreenLifecycle
import app.binding.DialogLimitedCardChargeInfoBinding
import app.binding.FragmentChargeConfirmBinding
import app.error2.showPiAlertAndDoDefaultAction
import app.notify.ResultState as LoadingStatus
import app.belletix.ui.BrowserLauncher
import app.belletix.ui.ProgressDialogKt.dismissProgressDialog
import app.belletix.ui.ProgressDialogKt.showProgressDialog
import app.usecase.GetQuoValueUseCase.QuoValueDetail
import app.util.setOnBackAction
import jp.calterio.android.quocardpay.R
import jp.calterio.android.quocardpay.presenter.createuser.CreateUserActivity
import jp.calterio.android.quocardpay.presenter.main.MainActivity

class ChargeConfirmFragment : ChargeConfirmBaseFragment() {
    companion object {
        fun newInstance(qvcode: String, valueCodeSource: String): ChargeConfirmFragment =
            ChargeConfirmFragment().apply {
                arguments = bundleOf(
                    "BUNDLE_QUO_VALUE_CODE" to qvcode,
                    "BUNDLE_VALUECODE_SOURCE" to valueCodeSource,
                )
            }
    }

    private val viewModel: ChargeConfirmViewModel by viewModels()
    private val chargeInfoDialog = ChargeInfoDialog()
    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED.
     */
    private val createUserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { handleActivityResult(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        trackScreenLifecycle(this) { ScreenName.ChargeConfirm }
        // Forces a non-null container, so this fragment must be attached to a parent view and
        // cannot be inflated without one.
        val binding = FragmentChargeConfirmBinding.inflate(inflater, container!!, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onPause() {
        super.onPause()

        // The dialog's own dismiss listener clears its reference, so pausing never leaves a stale
        // dialog to dismiss again; a null dialog makes this a no-op.
        chargeInfoDialog.dismiss()
    }

    override fun onResume() {
        super.onResume()

        val args = arguments
        // This runs on every resume, not once, so returning from registration or the browser asks
        // the view model to check the same code again. A missing argument is passed on as null.
        viewModel.onValidCodeEntered(args?.getString("BUNDLE_QUO_VALUE_CODE"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? AppCompatActivity)?.supportActionBar?.let {
            it.setTitle(R.string.save_confirm_title)
            it.setHomeAsUpIndicator(R.drawable.icon_close)
            it.setDisplayHomeAsUpEnabled(true)
        }

        setOnBackAction {
            // Back closes the whole activity instead of popping this fragment.
            activity?.finish()
        }

        viewModel.errorAction.observe(viewLifecycleOwner) {
            logEventFromFragment(this, AnalyticsEvent.GetQuoValue) {
                bundleOf(
                    "result" to "failed",
                )
            }
            showInvalidCodeDialog()
        }

        viewModel.dismissAction.observe(viewLifecycleOwner) {
            // 登録画面に遷移
            navigateToRegistration()
        }

        // The source comes from the arguments set in newInstance and may be null if they are
        // absent.
        viewModel.registerSuccessHandler.observe(viewLifecycleOwner) {
            val args = arguments
            val valueCodeSource =
                args?.getString("BUNDLE_VALUECODE_SOURCE")
            logEventFromFragment(this, AnalyticsEvent.CompleteChargeQuoValue) {
                bundleOf(
                    "valuecode_source" to valueCodeSource,
                )
            }
            // トップ画面に遷移
            forwardToMain(it)
        }

        // Logged under the same failed event as an invalid code, so both failures are counted
        // together.
        viewModel.registerErrorHandler.observe(viewLifecycleOwner) {
            logEventFromFragment(this, AnalyticsEvent.GetQuoValue) {
                bundleOf(
                    "result" to "failed",
                )
            }
            showPiAlertAndDoDefaultAction(it)
        }

        // Charge errors are shown without an analytics event, unlike registration errors.
        viewModel.chargeErrorHandler.observe(viewLifecycleOwner) {
            showPiAlertAndDoDefaultAction(it)
        }

        viewModel.eventLiveData.observe(viewLifecycleOwner, ::showProgressIfCharging)
        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            if (it is LoadingStatus.Success) {
                logEventFromFragment(this, AnalyticsEvent.GetQuoValue) {
                    bundleOf(
                        "result" to "success",
                    )
                }
            }
        }

        viewModel.navigateAction.observe(viewLifecycleOwner) {
            chargeInfoDialog.show()
        }

        viewModel.chargeEventHandler.observe(viewLifecycleOwner, ::onUnrecommendedOs)
    }

    private fun forwardToMain(it: QuoValueDetail) {
        startActivity(
            MainActivity.createIntentWithCharge(
                requireContext(),
                chargeComplete = true,
                detail = it,
            ).apply {
                // Clears the whole task so that back from the main screen cannot return to this
                // confirmation or to registration.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        )
    }

    private fun navigateToRegistration() {
        createUserLauncher.launch(CreateUserActivity.Companion.createIntent(requireContext(), null))
    }

    /**
     * Returning from registration needs no handling here because onResume re-submits the code
     * anyway.
     */
    private fun handleActivityResult(result: ActivityResult?) {
        // 結果は利用しない
    }

    /**
     * Any non-loading state, success or failure, hides the progress dialog.
     */
    private fun showProgressIfCharging(it: LoadingStatus) {
        if (it is LoadingStatus.Loading) {
            showProgressDialog(this)
        } else {
            dismissProgressDialog(this)
        }
    }

    private fun onUnrecommendedOs(it: Boolean) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.unrecommended_support_os_version_title)
            .setMessage(R.string.unrecommended_support_os_version_message)
            .setPositiveButton(R.string.common_ok, null)
            .setOnDismissListener { _ -> viewModel.onLoadingChanged(it) }
            .show()
    }

    private fun showInvalidCodeDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.save_confirm_invalid_code)
            .setCancelable(false)
            .setPositiveButton(R.string.common_ok) { _, _ -> activity?.finish() }
            .show()
    }

    inner class ChargeInfoDialog {

        private var dialog: AlertDialog? = null

        fun dismiss() {
            dialog?.dismiss()
        }

        fun show() {
            logEventFromFragment(this@ChargeConfirmFragment, AnalyticsEvent.ShowLimitedCardChargeInfoDialog, null)
            val binding = DialogLimitedCardChargeInfoBinding.inflate(layoutInflater)
            val dlg = AlertDialog.Builder(requireContext())
                .setView(binding.root)
                .setCancelable(false)
                .setOnDismissListener { dialog = null }
                .create()

            binding.description.setText(R.string.save_confirm_limited_card_info)

            binding.orderOfWithdrawButton.setOnClickListener {
                openWithdrawFaq()
            }

            binding.buttonClose.setOnClickListener {
                dlg.dismiss()
            }

            dlg.show()

            // Stored after show() so the reference always points at a dialog that was displayed.
            dialog = dlg
        }

        private fun openWithdrawFaq() {
            logEventFromFragment(this@ChargeConfirmFragment, AnalyticsEvent.ShowOrderOfWithdraw, null)
            BrowserLauncher.openUrl(
                requireContext(),
                "https://faq.example/pay/s/article/withdraw-order",
            )
        }
    }
}
