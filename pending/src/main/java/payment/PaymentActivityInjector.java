package payment;

import jp.calterio.android.quocardpay.presenter.payment.PaymentActivity;

/**
 * The injector BaseInjectActivity casts its component to; app.di.DaggerAppComponent implements it.
 */
public interface PaymentActivityInjector {
    void injectPaymentActivity(PaymentActivity paymentActivity);
}
