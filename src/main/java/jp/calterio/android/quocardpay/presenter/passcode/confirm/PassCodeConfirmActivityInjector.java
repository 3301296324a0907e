package jp.calterio.android.quocardpay.presenter.passcode.confirm;

/**
 * The injector BaseConfirmActivity casts its component to; app.di.DaggerAppComponent implements it.
 */
public interface PassCodeConfirmActivityInjector {
    /**
     * Called once per activity, from BaseConfirmActivity.inject.
     */
    void inject(PassCodeConfirmActivity activity);
}
