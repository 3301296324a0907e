package di;

import jp.calterio.android.quocardpay.presenter.chargeconfirm.ChargeConfirmActivity;

/**
 * The injector ChargeConfirmBaseActivity casts its component to; app.di.DaggerAppComponent implements it.
 */
public interface ChargeConfirmActivity_GeneratedInjector {
    void injectChargeConfirmActivity(ChargeConfirmActivity chargeConfirmActivity);
}
