/*
 * Shows one topic's detail screen. onCreateView starts screen tracking and binds the layout to
 * this fragment's view model. onViewCreated sets the action bar title and up arrow, and makes back
 * finish the hosting activity. newInstance builds the fragment with the topic stored in its
 * arguments.
 */
package jp.calterio.android.quocardpay.presenter.topicdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.analytics.ScreenName
import app.analytics.ScreenTrackingKt.trackScreenLifecycle
import app.binding.FragmentTopicBinding
import app.topicdetail.BaseTopicViewModel
import app.util.setOnBackAction
import java.io.Serializable
import jp.calterio.android.quocardpay.R

class TopicDetailFragment : HiltFragment() {

    /**
     * The property is typed as BaseTopicViewModel but is created as TopicViewModel, which is why
     * the binding can cast it back to the concrete type.
     */
    private val viewModel: BaseTopicViewModel by viewModels<TopicViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        trackScreenLifecycle(this) { ScreenName.TopicDetail }

        // container!! throws when container is null, so this fragment must be added into a parent
        // view.
        val binding = FragmentTopicBinding.inflate(inflater, container!!, false).apply {
            lifecycleOwner = viewLifecycleOwner
            // The binding needs the concrete view model type.
            viewModel = this@TopicDetailFragment.viewModel as TopicViewModel
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? AppCompatActivity)?.supportActionBar?.apply {
            setTitle(R.string.title_topic)
            setHomeAsUpIndicator(R.drawable.icon_return)
            setDisplayHomeAsUpEnabled(true)
        }

        // Back finishes the whole activity instead of popping a fragment, so this fragment is
        // expected to be the activity's only screen.
        this.setOnBackAction(CloseHostAction())
    }

    private inner class CloseHostAction : () -> Unit {
        override fun invoke() {
            closeHost()
        }

        private fun closeHost() {
            activity?.finish()
        }
    }

    companion object TopicDetailFactory {

        /**
         * The topic is stored under the key BUNDLE_TOPIC, and anything that reads these arguments
         * must use the same key.
         */
        fun newInstance(topic: Serializable): TopicDetailFragment = TopicDetailFragment().apply {
            arguments = bundleOf("BUNDLE_TOPIC" to topic)
        }
    }
}
