package jp.calterio.android.quocardpay.presenter.topics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsKt.logEventFromFragment
import app.analytics.ScreenName
import app.analytics.ScreenTrackingKt.trackScreenLifecycle
import app.binding.FragmentTopicsBinding
import app.entity.TopicDetailEntity.ContentType
import app.error2.showPiAlertAndDoDefaultAction
import app.model.Topic
import app.topics.TopicAdapter
import app.belletix.ui.BrowserLauncher
import app.util.createEventSink
import app.util.setOnBackAction
import jp.calterio.android.quocardpay.R
import jp.calterio.android.quocardpay.presenter.topicdetail.TopicActivity
import topicsapi.TopicsContract

class TopicsFragment : TopicsBaseFragment() {

    /**
     * The view model is scoped to the activity, so selection and fetch state outlive this
     * fragment's view and are shared with other fragments in the same activity.
     */
    private val viewModel: TopicsContract by activityViewModels<TopicsViewModel>()

    // Selected topics are pushed here and handled by EventHandler.
    private val eventSubscription = createEventSink<Topic>(onEvent = EventHandler())

    private var binding: FragmentTopicsBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val currentBinding: FragmentTopicsBinding
        get() = binding!!

    private fun showTopicDetail(topic: Topic) {
        logEventFromFragment(this, AnalyticsEvent.ShowTopicDetail) {
            bundleOf(
                "title" to topic.title,
                "topic_id" to topic.topicId,
            )
        }
        // Selecting only logs and notifies the view model; navigation happens later when
        // newTopicSink emits.
        viewModel.selectTopic(topic)
    }

    /**
     * An image topic's body is treated as a URL and opened in a browser; a null body does
     * nothing.
     */
    private fun showMessage(message: String?) {
        message?.let {
            BrowserLauncher.openUrl(requireContext(), it)
        }
    }

    private fun openTopicDetail(topic: Topic) {
        startActivity(TopicActivity.createIntent(requireContext(), topic))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        logEventFromFragment(this, AnalyticsEvent.ShowTopics, null)

        trackScreenLifecycle(this) { ScreenName.Topics }

        binding = FragmentTopicsBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            // The binding needs the concrete view model type.
            viewModel = this@TopicsFragment.viewModel as TopicsViewModel
        }

        return currentBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment holding the destroyed view hierarchy while
        // it stays on the back stack.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Topics reload on every start, including returning from the detail activity, not just on
        // first creation.
        viewModel.loadTopics()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.supportActionBar?.apply {
            setTitle(R.string.title_topic)
            setHomeAsUpIndicator(R.drawable.icon_return)
            setDisplayHomeAsUpEnabled(true)
        }

        this.setOnBackAction(CloseHostAction())

        with(this.currentBinding.recyclerView) {
            addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
            adapter = TopicAdapter(requireContext(), TopicSelectAction())
        }

        viewModel.fetchErrors.observe(viewLifecycleOwner, this::showPiAlertAndDoDefaultAction)

        viewModel.selectErrors.observe(viewLifecycleOwner, this::showPiAlertAndDoDefaultAction)

        // Selected topics from the view model are re-sent through the event sink instead of being
        // handled here, so the handler runs per send rather than on LiveData redelivery.
        viewModel.newTopicSink.observe(viewLifecycleOwner, SubscriptionForwarder())
    }

    private inner class CloseHostAction : () -> Unit {
        override fun invoke() {
            closeHost()
        }

        private fun closeHost() {
            activity?.finish()
        }
    }

    private inner class TopicSelectAction : (Topic) -> Unit {
        override fun invoke(topic: Topic) {
            selectTopic(topic)
        }

        private fun selectTopic(topic: Topic) {
            showTopicDetail(topic)
        }
    }

    private inner class SubscriptionForwarder : (Topic) -> Unit {
        override fun invoke(topic: Topic) {
            forwardEvent(topic)
        }

        private fun forwardEvent(topic: Topic) {
            eventSubscription.send(topic)
        }
    }

    private inner class EventHandler : (Topic) -> Unit {
        override fun invoke(topic: Topic) {
            handleEvent(topic)
        }

        /**
         * Text and HTML topics open their detail; an image topic's body is a link, opened in the
         * browser.
         */
        private fun handleEvent(topic: Topic) {
            when (topic.contentType) {
                is ContentType.Text, is ContentType.Html ->
                    openTopicDetail(topic)
                is ContentType.Image ->
                    showMessage(topic.body)
                else -> Unit
            }
        }
    }

    companion object TopicsFactory {
        fun newInstance(): TopicsFragment = TopicsFragment()
    }
}
