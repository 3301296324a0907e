package di;

import jp.calterio.android.quocardpay.presenter.chargeconfirm.ChargeConfirmFragment;

/**
 * The injector ChargeConfirmBaseFragment casts its component to; app.di.DaggerAppComponent implements it.
 */
public interface ChargeConfirmFragment_GeneratedInjector {
    void injectChargeConfirmFragment(ChargeConfirmFragment chargeConfirmFragment);
}
