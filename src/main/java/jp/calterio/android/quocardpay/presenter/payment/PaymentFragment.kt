/*
 * Runs the payment barcode screen on top of PaymentViewModel and turns its events into screen
 * actions. A successful deal opens a completion dialog, and dismissing that dialog finishes the
 * activity with RESULT_OK. A finish event finishes it with RESULT_CANCELED, and back presses go to
 * the view model. onViewCreated sets up the window and subscribes to every view model stream, and
 * only then calls load. Analytics events are logged for completion, timeouts, barcode retrieval
 * and the enlarged barcode.
 */
package jp.calterio.android.quocardpay.presenter.payment

import app.error2.showPiAlertAndDoDefaultAction
import app.analytics.AnalyticsEvent
import app.analytics.ScreenName
import app.analytics.AnalyticsKt.logEventFromFragment
import app.analytics.ScreenTrackingKt.trackScreenLifecycle
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.binding.PaymentLayoutBinding
import app.util.LiveDataExtKt
import jp.calterio.android.quocardpay.R
import app.model.Deal
import app.model.ThousandsFormatter
import java.text.SimpleDateFormat
import java.util.Locale

public class PaymentFragment : BaseInjectFragment() {

    private val viewModel: PaymentViewModel by viewModels()

    public fun cancelPayment() {
        // Runs on finishEvents; if the fragment is detached, activity is null and nothing happens.
        activity?.setResult(Activity.RESULT_CANCELED)
        activity?.finish()
    }

    public fun showPaymentComplete(deal: Deal) {
        // Throws IllegalArgumentException for any non-Pay deal, which also makes the cast on the
        // shop name below hold.
        require(deal.type is Deal.DealType.Pay)

        logEventFromFragment(this, AnalyticsEvent.CompletePayment) {
            bundleOf(
                "price" to deal.amount,
                "currency" to "JPY"
            )
        }

        val dialogView =
            layoutInflater.inflate(R.layout.dialog_payment_complete, null)
        val dialogBuilder = AlertDialog.Builder(requireContext()).apply {
            setView(dialogView)
            // The dialog cannot be dismissed by back or an outside tap, so the OK button is the
            // normal way to close it.
            setCancelable(false)
            // Fires on any dismissal, so closing the dialog always ends the activity as a
            // successful payment.
            setOnDismissListener { onPaymentCompleteDismissed(it) }
        }
        val dialog = dialogBuilder.create()
        // Each lookup uses !!, so a layout missing one of these ids throws here.
        dialogView.findViewById<TextView>(R.id.paymentCompleteAmount)!!.text =
            ThousandsFormatter.formatWithCommas(deal.amount)
        dialogView.findViewById<TextView>(R.id.paymentCompleteFranchiseName)!!.text =
            (deal.type as Deal.DealType.Pay).shop.name
        // The pattern comes from a string resource, and Locale.JAPAN fixes the month and day names
        // regardless of the device locale.
        val simpleDateFormat =
            SimpleDateFormat(getString(R.string.payment_complete_dialog_date_format), Locale.JAPAN)
        dialogView.findViewById<TextView>(R.id.paymentCompleteDate)!!.text =
            simpleDateFormat.format(deal.recordDate)
        dialogView.findViewById<Button>(R.id.okButton)!!.setOnClickListener {
            // Only dismisses the dialog; finishing is left to the dismiss listener.
            onOkClicked(dialog, it)
        }

        dialog.show()
    }

    private fun onPaymentCompleteDismissed(dialog: DialogInterface) {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    private fun onOkClicked(
        paymentCompleteDialog: AlertDialog,
        view: View,
    ) {
        paymentCompleteDialog.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound to this fragment's lifecycle, so it replaces the default back handling only while
        // the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        trackScreenLifecycle(this) { ScreenName.PaymentBarcode }

        // Throws if the fragment is added without a container view.
        val binding: PaymentLayoutBinding = PaymentLayoutBinding.inflate(inflater, container!!, false)
        // Data-binding LiveData in the layout updates only with a lifecycle owner, here the view's
        // rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().let { activity ->
            activity.window.let { window ->
                val layoutParams = window.attributes
                // Maximum brightness while the barcode is shown
                layoutParams.screenBrightness = 1.0f
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                // Blocks screenshots and screen recording of the barcode.
                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }

        viewModel.let {
            it.successEvents.observe(viewLifecycleOwner) { deal -> showPaymentComplete(deal) }

            it.finishEvents.observe(viewLifecycleOwner) { cancelPayment() }

            it.errorEvents.observe(viewLifecycleOwner, this::showPiAlertAndDoDefaultAction)

            LiveDataExtKt.observe(it.error, viewLifecycleOwner) { timeout ->
                if (timeout == true) {
                    logEventFromFragment(this, AnalyticsEvent.TimeoutOneTimeCode, null)
                }
            }

            LiveDataExtKt.observe(it.barcode, viewLifecycleOwner) { barcode ->
                if (barcode != null) logEventFromFragment(this, AnalyticsEvent.GetBarcode, null)
            }

            LiveDataExtKt.observe(it.enlargedBarcode, viewLifecycleOwner) { hasEnlargedBarcode ->
                if (hasEnlargedBarcode == true) {
                    logEventFromFragment(this, AnalyticsEvent.ShowEnlargedBarcode, null)
                }
            }

            // Called after all observers are attached, so events raised by loading reach them.
            it.load()
        }
    }

    public companion object {

        public fun newInstance(): PaymentFragment {
            return PaymentFragment()
        }
    }
}
