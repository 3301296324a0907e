/*
 * Shows an update screen bound to UpdateAppViewModel and sends the user to the app's store listing
 * each time the view model's updateSink emits. The binding gets the view lifecycle owner so bound
 * LiveData stops updating with the view. Opening the store tries a market URI first and, if
 * starting that activity throws, retries with the web URL through the same intent builder.
 */
package jp.calterio.android.quocardpay.presenter.updateapp

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.UpdateAppFragmentBinding

class UpdateAppFragment : UpdateAppBaseFragment() {
    companion object {
        fun create(): UpdateAppFragment {
            return UpdateAppFragment()
        }
    }

    private val viewModelLazy = viewModels<UpdateAppViewModel>()
    private val viewModel: UpdateAppViewModel get() = viewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return UpdateAppFragmentBinding.inflate(inflater, container, false).apply {
            // The view lifecycle owner, not the fragment, stops binding updates when the view is
            // destroyed, even while the fragment instance lives on.
            lifecycleOwner = this@UpdateAppFragment.viewLifecycleOwner
            viewModel = this@UpdateAppFragment.viewModel
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner drops this observer with the view, so a recreated view
        // does not stack a second store launch per emission.
        viewModel.updateSink.observe(viewLifecycleOwner) {
            onUpdateClicked()
        }
    }

    private fun onUpdateClicked() {
        openPlayStore()
    }


    private fun buildViewIntent(url: String): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            // NEW_TASK starts the store in its own task instead of on top of this app's stack.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        }
    }

    // Falls back to the web store page when the market link cannot be opened
    private fun openPlayStore() {
        try {
            launchUrl("market://details?id=jp.calterio.android.quocardpay")
        } catch (e: Exception) {
            // When no installed app handles the market scheme, startActivity throws and this web
            // URL is used; an exception from this second launch is not caught.
            launchUrl("https://play.google.com/store/apps/details?id=jp.calterio.android.quocardpay")
        }
    }

    private fun launchUrl(url: String) {
        val intent = buildViewIntent(url)
        // Any exception from startActivity propagates to openPlayStore, which decides whether to
        // fall back.
        startActivity(intent)
    }

}
