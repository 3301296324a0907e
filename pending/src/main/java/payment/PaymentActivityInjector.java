package payment;

import jp.calterio.android.quocardpay.presenter.payment.PaymentActivity;

/**
 * The component of the payment screen's activity, as its Hilt base sees it.
 */
public interface PaymentActivityInjector {
    void injectPaymentActivity(PaymentActivity paymentActivity);
}
