package topicsapi;

import jp.calterio.android.quocardpay.presenter.topics.TopicsActivity;

/**
 * Injects the topics activity; TopicsBaseActivity casts its generated component to this type.
 */
public interface TopicsActivityComponent {
    void injectTopicsActivity(TopicsActivity topicsActivity);
}
