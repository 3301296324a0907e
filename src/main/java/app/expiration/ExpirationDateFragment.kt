/*
 * Shows the expiration-date screen. It logs an analytics event and starts screen tracking, then
 * inflates a data-bound layout tied to the view model. After that it sets up the action bar and a
 * divided list, and routes view-model state events to the alert handler. The binding exists only
 * from onCreateView to onDestroyView, so requireBinding is valid only in that window.
 */
package app.expiration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import app.analytics.AnalyticsEvent
import app.analytics.ScreenName
import app.analytics.AnalyticsKt.logEventFromFragment
import app.analytics.ScreenTrackingKt.trackScreenLifecycle
import app.binding.FragmentExpirationDateBinding
import app.error2.showPiAlertAndDoDefaultAction
import app.util.FragmentHelper
import jp.calterio.android.quocardpay.R
import jp.calterio.android.quocardpay.presenter.menu.expirationdate.ExpirationDateViewModel

class ExpirationDateFragment : InjectableFragment() {
    /**
     * Declared as the interface type but created as ExpirationDateViewModel, which is why the
     * layout assignment below casts back to the concrete class.
     */
    private val viewModel: ExpirationDateViewModelType by viewModels<ExpirationDateViewModel>()
    private var binding: FragmentExpirationDateBinding? = null

    /**
     * Throws if used before onCreateView or after onDestroyView, when binding is null.
     */
    private fun requireBinding(): FragmentExpirationDateBinding = binding!!

    companion object {
        fun newInstance() = ExpirationDateFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        logEventFromFragment(this, AnalyticsEvent.ShowExpirationDate, null)
        trackScreenLifecycle(this) { ScreenName.ExpirationDate }
        // Using the view lifecycle as owner makes bound LiveData stop updating the layout once the
        // view is destroyed, even if the fragment lives on.
        binding = FragmentExpirationDateBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel as ExpirationDateViewModel
        }
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so a fragment kept on the back stack does not hold the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host must be an AppCompatActivity, or this cast throws.
        val activity = activity as AppCompatActivity
        activity.supportActionBar?.apply {
            setTitle(R.string.expiration_date_title)
            setHomeAsUpIndicator(R.drawable.icon_back)
            setDisplayHomeAsUpEnabled(true)
        }
        FragmentHelper.hideKeyboard(this)
        val recyclerView = requireBinding().recyclerView
        recyclerView.adapter = ExpirationDateAdapter(requireContext())
        recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))

        // Observing with viewLifecycleOwner removes the observer in onDestroyView, so no duplicate
        // observers build up when the view is recreated.
        viewModel.state.observe(viewLifecycleOwner) { event ->
            showPiAlertAndDoDefaultAction(event)
        }

        // Runs on each view creation, after the observer is attached.
        viewModel.dismiss()
    }
}
