package app.home2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsKt.logEventFromFragment
import app.analytics.ScreenName
import app.analytics.ScreenTrackingKt.trackScreenLifecycle
import app.belletix.ui.BrowserLauncher
import app.binding.FragmentHomeBinding
import app.binding.HomeExclusiveDialogBinding
import app.error2.showPiAlertAndDoDefaultAction
import java.net.URL
import jp.calterio.android.quocardpay.R
import jp.calterio.android.quocardpay.presenter.main.home.HomeViewModel

/**
 * The home tab of the main screen: the card image, the balance and the values that only some
 * stores take. The wallet is read again each time the tab comes to the front, so a charge or a
 * payment made meanwhile shows.
 */
class HomeFragment : HiltFragmentBase() {

    /** Shared with the main screen, which asks it whether there is a balance to pay with. */
    private val viewModel: HomeViewModel by activityViewModels()

    override fun setTitle() = setTitle(R.string.nav_home)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This runs each time the view is created, so going back to this tab from the back stack
        // logs it again.
        logEventFromFragment(this, AnalyticsEvent.ShowHome, null)
        trackScreenLifecycle(this) { ScreenName.Home }
        val binding = FragmentHomeBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, the binding's LiveData expressions would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.recyclerView.adapter = ShopAdapter(
            requireContext(),
            { showExclusiveDialog() },
            { storeLink -> BrowserLauncher.openUrl(requireContext(), (storeLink as URL).toString()) },
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so no alert shows after the view is destroyed, and a
        // re-created view has only one observer.
        viewModel.getErrorReporter().observe(viewLifecycleOwner) { showPiAlertAndDoDefaultAction(it) }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadWalletInfo()
    }

    /**
     * Explains that a store-only value is taken only at the stores of its franchise.
     */
    private fun showExclusiveDialog() {
        val binding = HomeExclusiveDialogBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()
        // The close button is in the inflated layout, so the builder sets no buttons of its own.
        binding.exclusiveButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
