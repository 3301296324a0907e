package jp.calterio.android.quocardpay.presenter.passcode.unlock;

/**
 * The injector BaseUnlockActivity casts its component to; app.di.DaggerAppComponent implements it.
 */
public interface PassCodeUnlockActivityInjector {
    /**
     * Called once per activity, from BaseUnlockActivity.inject.
     */
    void inject(PassCodeUnlockActivity activity);
}
