package topicsapi;

import jp.calterio.android.quocardpay.presenter.topics.TopicsActivity;

/**
 * The injector TopicsBaseActivity casts its component to; app.di.DaggerAppComponent implements it.
 */
public interface TopicsActivityComponent {
    void injectTopicsActivity(TopicsActivity topicsActivity);
}
