package jp.calterio.android.quocardpay.presenter.topicdetail;

/**
 * Injects the topic detail activity; TopicActivityBase casts its generated component to this type.
 */
public interface TopicActivityComponent {
    /**
     * TopicActivityBase.injectOnce calls this once per activity, with the activity itself.
     */
    void injectTopicActivity(TopicActivity topicActivity);
}
