package jp.calterio.android.quocardpay.presenter.launch;

/**
 * Injection entry point for LaunchFragment, implemented by the fragment component.
 */
public interface LaunchFragmentInjector {
    /**
     * Called once per fragment from BaseFragment.inject, on first attach.
     */
    void injectLaunchFragment(LaunchFragment fragment);
}
