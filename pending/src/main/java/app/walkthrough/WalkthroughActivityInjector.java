package app.walkthrough;

import jp.calterio.android.quocardpay.presenter.walkthrough.WalkthroughActivity;

public interface WalkthroughActivityInjector {

    /**
     * Injection entry point for WalkthroughActivity.
     */
    void injectActivity(WalkthroughActivity activity);
}
