package jp.calterio.android.quocardpay.presenter.topicdetail;

/**
 * Injects the topic detail fragment; HiltFragment casts its generated component to this type.
 */
public interface TopicDetailFragmentComponent {
    /**
     * HiltFragment.inject calls this once per fragment, with the fragment itself.
     */
    void injectTopicDetailFragment(TopicDetailFragment topicDetailFragment);
}
