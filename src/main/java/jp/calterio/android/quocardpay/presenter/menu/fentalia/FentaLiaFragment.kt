/*
 * Shows the notification settings screen by binding its layout to the view model, then refreshes
 * that view model when the view is created and on every resume. Each emission of the view model's
 * state opens the system notification settings page for this app.
 */
package jp.calterio.android.quocardpay.presenter.menu.fentalia

import app.analytics.ScreenName
import app.analytics.ScreenTrackingKt.trackScreenLifecycle
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import app.binding.FentaLiaBinding
import jp.calterio.android.quocardpay.R
import app.util.FragmentHelper
import app.fentalia.FentaLiaViewModelApi

class FentaLiaFragment : InjectableFragment() {

    private val viewModel: FentaLiaViewModelApi by viewModels<FentaLiaViewModel>()

    companion object {
        fun createInstance(): FentaLiaFragment {
            return FentaLiaFragment()
        }
    }

    private fun openOSSetting() {
        // The package is sent both as the older app_package and app_uid pair and as the
        // APP_PACKAGE extra, so settings screens that read either form open this app's page.
        val intent = Intent().apply {
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            putExtra("app_package", context?.packageName)
            putExtra("app_uid", context?.applicationInfo?.uid)
            putExtra("android.provider.extra.APP_PACKAGE", context?.packageName)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        trackScreenLifecycle(this) { ScreenName.FentaLia }

        val binding = FentaLiaBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            // The binding's variable takes the concrete class. The cast holds because the delegate
            // above creates a FentaLiaViewModel.
            viewModel = this@FentaLiaFragment.viewModel as FentaLiaViewModel
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here picks up changes made while the fragment was paused, for example after
        // returning from the settings page. On first display this runs right after the call in
        // onViewCreated.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setUpActionBar()
        setUpViewStyle()
        // The emitted value is ignored, so any emission opens the settings page.
        viewModel.state.observe(viewLifecycleOwner) { openOSSetting() }
        viewModel.refresh()
    }

    /**
     * The host activity must be an AppCompatActivity or the cast throws. If there is no action
     * bar, this step is skipped.
     */
    private fun setUpActionBar() {
        (activity as AppCompatActivity).supportActionBar?.apply {
            setTitle(R.string.push_notification_setting_title)
            setHomeAsUpIndicator(R.drawable.icon_back)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setUpViewStyle() {
        FragmentHelper.hideKeyboard(this)
    }
}
