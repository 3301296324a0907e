/*
 * Shows a detail screen for a QuoValue passed as a fragment argument, binding its layout to a view
 * model and giving the action bar a back arrow. After the view is created it hides the keyboard,
 * calls dismiss on the view model and observes a HomeImage stream. Each emitted image is logged to
 * analytics and, unless it is complete, triggers a blocking alert.
 */
package app.chargedetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsEvent
import app.analytics.ScreenEventLogger
import app.analytics.ScreenName
import app.analytics.AnalyticsKt.logEventFromFragment
import app.analytics.ScreenTrackingKt.trackScreenLifecycle
import app.binding.ChargedQuoValueDetailBinding
import app.model.HomeImage
import app.model.QuoValue
import app.util.FragmentHelper
import dagger.hilt.android.AndroidEntryPoint
import jp.calterio.android.quocardpay.R
import jp.calterio.android.quocardpay.presenter.menu.chargequovaluedetail.ChargedQuoValueDetailViewModel

@AndroidEntryPoint
class ChargedQuoValueDetailFragment : HiltFragmentBase() {

    companion object {
        fun newInstance(quoValue: QuoValue) = ChargedQuoValueDetailFragment().apply {
            // The bundle key is a literal string, so any code that reads this argument must use
            // exactly the same key.
            this.arguments = bundleOf("charged_quo_value_key" to quoValue)
        }
    }

    /**
     * The property is typed as DetailContract but always created as
     * ChargedQuoValueDetailViewModel, which is why the binding needs a cast.
     */
    val viewModel: DetailContract by viewModels<ChargedQuoValueDetailViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        trackScreenLifecycle(this) { ScreenName.ChargedQuoValueDetail }
        val binding = ChargedQuoValueDetailBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@ChargedQuoValueDetailFragment.viewModel as ChargedQuoValueDetailViewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as AppCompatActivity).supportActionBar?.apply {
            setTitle(R.string.charged_quo_value_detail_title)
            setHomeAsUpIndicator(R.drawable.icon_back)
            setDisplayHomeAsUpEnabled(true)
        }
        FragmentHelper.hideKeyboard(this)
        viewModel.dismiss()

        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed, so no
        // dialog is built for a detached view.
        viewModel.viewModel.observe(viewLifecycleOwner, ::homeImageChange)
    }

    private fun homeImageChange(homeImage: HomeImage) {
        ScreenEventLogger.log(this, ScreenEventLogger.Params(imageUrl = homeImage.url))
        logEventFromFragment(this, AnalyticsEvent.ChangeHomeImage) {
            bundleOf("image_url" to homeImage.url?.path)
        }

        // Logging has already happened at this point, so complete images are tracked but show no
        // alert.
        if (homeImage.isComplete) {
            return
        }
        AlertDialog.Builder(requireContext()).apply {
            setMessage(R.string.charged_quo_values_release_home)
            // A null listener means OK only closes the dialog, and because it is not cancelable,
            // back or outside taps cannot close it.
            setPositiveButton(R.string.common_ok, null)
            setCancelable(false)
            show()
        }
    }
}
