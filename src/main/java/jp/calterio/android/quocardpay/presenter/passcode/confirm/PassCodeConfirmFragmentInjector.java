package jp.calterio.android.quocardpay.presenter.passcode.confirm;

/**
 * The injector InjectableFragment casts its component to; app.di.DaggerAppComponent implements it.
 */
public interface PassCodeConfirmFragmentInjector {
    /**
     * Called once per fragment, from InjectableFragment.inject.
     */
    void inject(PassCodeConfirmFragment fragment);
}
