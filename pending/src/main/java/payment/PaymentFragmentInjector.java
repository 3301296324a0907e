package payment;

import jp.calterio.android.quocardpay.presenter.payment.PaymentFragment;

/**
 * The injector BaseInjectFragment casts its component to; app.di.DaggerAppComponent implements it.
 */
public interface PaymentFragmentInjector {
    void injectPaymentFragment(PaymentFragment paymentFragment);
}
