package jp.calterio.android.quocardpay.presenter.launch;

/**
 * Injection entry point for LaunchActivity, implemented by the activity component.
 */
public interface LaunchActivityInjector {
    /**
     * Called once per activity from LaunchBaseActivity.inject, when its context becomes available.
     */
    void injectLaunchActivity(LaunchActivity activity);
}
