package topicsapi;

import jp.calterio.android.quocardpay.presenter.topics.TopicsFragment;

/**
 * Injects the topics fragment; TopicsBaseFragment casts its generated component to this type.
 */
public interface TopicsFragmentComponent {
    void injectTopicsFragment(TopicsFragment topicsFragment);
}
