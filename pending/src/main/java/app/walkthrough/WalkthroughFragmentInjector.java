package app.walkthrough;

import jp.calterio.android.quocardpay.presenter.walkthrough.WalkthroughFragment;

public interface WalkthroughFragmentInjector {

    /**
     * Injection entry point for WalkthroughFragment.
     */
    void injectFragment(WalkthroughFragment fragment);
}
