package topicsapi;

import jp.calterio.android.quocardpay.presenter.topics.TopicsFragment;

/**
 * The injector TopicsBaseFragment casts its component to; app.di.DaggerAppComponent implements it.
 */
public interface TopicsFragmentComponent {
    void injectTopicsFragment(TopicsFragment topicsFragment);
}
