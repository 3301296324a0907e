/*
 * Shows a shop web page inside a fragment. When the view is created, it logs a shop analytics
 * event, tracks the screen, and inflates the binding with the view model attached. Once the view
 * exists, it observes the view model's scope for alerts and has the view model load the shop
 * address into the web view.
 */
package app.webpay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsEvent
import app.analytics.ScreenName
import app.analytics.AnalyticsKt.logEventFromFragment
import app.analytics.ScreenTrackingKt.trackScreenLifecycle
import app.binding.FragmentShopBinding
import app.error2.showPiAlertAndDoDefaultAction
import jp.calterio.android.quocardpay.R
import jp.calterio.android.quocardpay.presenter.main.shop.ShopViewModel

class ShopFragment : HiltFragment() {

    private lateinit var binding: FragmentShopBinding
    val viewModel: WebViewCallbacks by viewModels<ShopViewModel>()

    override fun setTitle()
    {
        setTitle(R.string.title_shop)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        logEventFromFragment(this, AnalyticsEvent.ShowShop, null)
        trackScreenLifecycle(this) { ScreenName.Shop }
        // A null container throws here, so this fragment needs a parent view group.
        binding = FragmentShopBinding.inflate(inflater, container!!, false)
        binding.lifecycleOwner = viewLifecycleOwner  // allow binding to refer to LiveData in viewModel

        // The cast works only because the delegate above creates a ShopViewModel.
        binding.viewModel = viewModel as ShopViewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Tied to the view lifecycle, so the observer is removed when the view is destroyed.
        viewModel.scope.observe(viewLifecycleOwner, this::showPiAlertAndDoDefaultAction)
        with(binding.webView) {
            // JavaScript is switched on before the loader is handed to the view model.
            this.settings.javaScriptEnabled = true
            viewModel.onUrlLoad(WebViewLoader.Companion.create(this),
                "https://www.shop.example/pay/store-app/?utm_source=PAY_APP&utm_medium=store&utm_campaign=no")
        }
    }
}
