package app.walkthrough;

import jp.calterio.android.quocardpay.presenter.walkthrough.WalkthroughFragment;

import app.settings.AppSettings;

public abstract class WalkthroughInjection {

    /**
     * Member injection for WalkthroughFragment. It writes appPrefAccessor directly.
     */
    public static void setWalkthroughNavigation(WalkthroughFragment impl, AppSettings value) {
	    impl.appPrefAccessor = value;
    }

}
