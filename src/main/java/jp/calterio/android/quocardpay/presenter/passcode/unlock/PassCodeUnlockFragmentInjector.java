package jp.calterio.android.quocardpay.presenter.passcode.unlock;

/**
 * The injector PassCodeUnlockBaseFragment casts its component to; app.di.DaggerAppComponent implements it.
 */
public interface PassCodeUnlockFragmentInjector {
    /**
     * Called once per fragment, from PassCodeUnlockBaseFragment.inject.
     */
    void inject(PassCodeUnlockFragment fragment);
}
