/*
 * Runs the campaign attribute screen: it binds an AttributeViewModel to the layout through data
 * binding and turns the view model's events into screen actions. onCreate adds an up-button
 * handler to the activity, onCreateView logs analytics and inflates the binding, and onViewCreated
 * sets up the action bar and subscribes to the view model's streams. Completion logs an event and
 * finishes the activity, the next and cancel events open web pages, errors go to a shared alert
 * handler, and each UI state shows or hides a progress dialog.
 */
package jp.calterio.android.quocardpay.presenter.main.campaign.attribute

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsEvent
import app.analytics.ScreenName
import app.analytics.AnalyticsKt.logEventFromFragment
import app.analytics.ScreenTrackingKt.trackScreenLifecycle
import app.ui.AnswerUtils
import app.binding.AttributeBinding
import app.error2.showPiAlertAndDoDefaultAction
import app.notify.ResultState
import app.belletix.ui.BrowserLauncher
import app.belletix.ui.ProgressDialogKt.dismissProgressDialog
import app.belletix.ui.ProgressDialogKt.showProgressDialog
import app.util.LiveDataExtKt.observe
import app.viewmodel.AttributeViewModelType
import jp.calterio.android.quocardpay.R

class AttributeFragment : AttributeFragmentBase() {
    companion object {
        fun create() = AttributeFragment()
    }

    private val viewModel: AttributeViewModelType by viewModels<AttributeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    android.R.id.home -> {
                        // The up button closes the whole screen
                        activity?.finish()
                    }
                }

                // Returns true for every item, so any selection counts as handled, not only home.
                return true
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs on each view creation, so a view rebuilt from the back stack logs ShowAttribute
        // again.
        logEventFromFragment(this, AnalyticsEvent.ShowAttribute, null)
        trackScreenLifecycle(this) { ScreenName.Attribute }

        // Setting the view lifecycle as owner lets bound LiveData stop updating once the view is
        // destroyed, even if the fragment lives on.
        val binding = AttributeBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            attributeViewModel = viewModel as AttributeViewModel
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? AppCompatActivity)?.supportActionBar?.apply {
            setTitle(R.string.title_campaign)
            setHomeAsUpIndicator(R.drawable.icon_return)
            setDisplayHomeAsUpEnabled(true)
        }

        // Each observer is tied to viewLifecycleOwner, so it is removed with the view and not
        // duplicated when onViewCreated runs again.
        viewModel.completeAction.observe(viewLifecycleOwner) { backToCampaignList() }
        viewModel.errorHandler.observe(viewLifecycleOwner, this::showPiAlertAndDoDefaultAction)
        observe(viewModel.uiState, viewLifecycleOwner, this::showProgressIfLoadingOrAnswer)
        viewModel.nextAction.observe(viewLifecycleOwner) { navigateToTermsOfCampaign() }
        // cancelAction opens the privacy policy, and nextAction opens the campaign terms, both in a
        // browser rather than moving between screens.
        viewModel.cancelAction.observe(viewLifecycleOwner) { navigateToPrivacyPolicy() }
    }

    private fun backToCampaignList() {
        // The event is logged before finish() so it is recorded while the fragment is still
        // attached.
        logEventFromFragment(this, AnalyticsEvent.CreateCampaignUser, null)

        activity?.finish()
    }

    private fun navigateToPrivacyPolicy() {
        logEventFromFragment(this, AnalyticsEvent.ShowPrivacyPolicy, null)

        BrowserLauncher.openUrl(
            requireContext(),
            "https://www.company.example/pay/app-policy/?utm_source=PAY_APP&utm_medium=policy&utm_campaign=no"
        )
    }

    private fun navigateToTermsOfCampaign() {
        logEventFromFragment(this, AnalyticsEvent.ShowTermsOfCampaign, null)

        BrowserLauncher.openUrl(
            requireContext(),
            "https://www.company.example/terms-of-use/campaign_app/?utm_source=PAY_APP&utm_medium=terms_cp&utm_campaign=no"
        )
    }

    /**
     * Called for every uiState emission.
     */
    private fun showProgressIfLoadingOrAnswer(status: ResultState) {
        // Any status other than loading dismisses the dialog, so each new state either
        // shows or clears it.
        if (AnswerUtils.isLoading(status)) {
            showProgressDialog(this)
        } else {
            dismissProgressDialog(this)
        }
    }
}
