package campaign.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import app.analytics.AnalyticsEvent
import app.analytics.ScreenName
import app.analytics.AnalyticsKt.logEventFromFragment
import app.analytics.ScreenTrackingKt.trackScreenLifecycle
import app.binding.CampaignsBinding
import app.binding.DialogEntryCampaignResultBinding
import app.error2.showPiAlertAndDoDefaultAction
import app.model.CampaignEntryResult
import app.model.CampaignInfo
import app.model.ExternalCampaign
import app.model.InstantWinCampaign
import app.belletix.ui.BrowserLauncher
import app.util.createEventSink
import jp.calterio.android.quocardpay.R
import jp.calterio.android.quocardpay.presenter.main.campaign.CampaignViewModel
import jp.calterio.android.quocardpay.presenter.main.campaign.attribute.AttributeActivity

/** キャンペーン画面 */
class CampaignFragment : HiltFragmentBase() {

    private var binding: CampaignsBinding? = null

    private val bindingNotNull: CampaignsBinding
        get() = checkNotNull(binding)

    /**
     * Shared with the host activity, so campaign state and its handlers survive this fragment's
     * view being recreated.
     */
    private val viewModel: CampaignViewModel by activityViewModels()
    /**
     * Routes list item taps by concrete type: instant-win campaigns are applied for through the
     * ViewModel, external ones open a URL. Any other CampaignInfo subtype is ignored.
     */
    private val eventSubscription = createEventSink<CampaignInfo> { event ->
        when (event) {
            is InstantWinCampaign -> dispatchCampaignEvent(event)
            is ExternalCampaign -> handleExternalCampaign(event)
        }
    }

    override // 画面タイトルを更新する
    fun setTitle() = setTitle(R.string.title_campaign)

    // ----------------------------------------
    // ライフサイクルメソッド
    // ----------------------------------------
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        logEventFromFragment(this, AnalyticsEvent.ShowCampaigns, null)
        trackScreenLifecycle(this) { ScreenName.Campaigns }

        binding = CampaignsBinding
            .inflate(inflater, container, false)
            .apply {
                lifecycleOwner = viewLifecycleOwner
                viewModel = this@CampaignFragment.viewModel
            }
        // Returns the binding just assigned above; any access after onDestroyView and before the
        // next onCreateView fails the checkNotNull in bindingNotNull.
        return bindingNotNull.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding holds views that die with the view lifecycle, while the fragment instance
        // can outlive them on the back stack; clearing it here keeps those views from being
        // retained.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the list is reloaded each time the screen becomes visible
        // again, not only on first creation.
        viewModel.loadCampaigns()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // リストの初期化
        val campaignList = bindingNotNull.campaignList
        val context = campaignList.context
        campaignList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        campaignList.adapter = CampaignAdapter(requireContext()) { eventSubscription.send(it) }

        // ViewModel からの通知を監視
        viewModel.unregisteredHandler.observe(viewLifecycleOwner) { startAttributeInput() }
        viewModel.errorHandler.observe(viewLifecycleOwner) { showPiAlertAndDoDefaultAction(it) }
        viewModel.campaignCallbackHandler.observe(viewLifecycleOwner) { showEntryResult(it) }
        viewModel.entryErrorHandler.observe(viewLifecycleOwner) { showPiAlertAndDoDefaultAction(it) }
    }

    // ----------------------------------------
    // イベント処理
    // ----------------------------------------

    /** 外部URL キャンペーン参加画面表示 */
    private fun handleExternalCampaign(event: ExternalCampaign) {
        logEventFromFragment(this, AnalyticsEvent.ShowExternalCampaign) {
            bundleOf(
                "campaign_id" to event.campaignId.value,
                "external_link" to event.externalLink?.toString()
            )
        }
        // externalLink is nullable; when null, toString() yields the text "null" rather than
        // throwing, whereas the analytics bundle above stores a real null.
        BrowserLauncher.openUrl(requireContext(), event.externalLink.toString())
    }

    private fun startAttributeInput() = startActivity(AttributeActivity.Companion.createIntent(requireContext()))

    /** インスタントウインキャンペーンに応募する */
    private fun dispatchCampaignEvent(instantWinCampaign: CampaignInfo) = viewModel.entryCampaign(instantWinCampaign)

    private fun showEntryResult(entryResult: CampaignEntryResult) {
        // Reloads the list after each entry result so that entry state shown on screen matches the
        // server after applying.
        viewModel.loadCampaigns()
        logEventFromFragment(this, AnalyticsEvent.EntryCampaign, null)
        DialogEntryCampaignResultBinding.inflate(layoutInflater).apply {
            val dialog = AlertDialog.Builder(requireContext())
                .setView(root)
                .setCancelable(false)
                .create()
            if (entryResult.isWon) {
                title.setText(R.string.entry_campaign_result_won_title)
                description.setText(R.string.entry_campaign_result_won_message)
                imageEntryResult.setImageResource(R.drawable.img_camp_win)
            } else {
                title.setText(R.string.entry_campaign_result_lose_title)
                description.setText(R.string.entry_campaign_result_lose_message)
                imageEntryResult.setImageResource(R.drawable.img_camp_lose)
            }
            buttonOk.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
    }
}
