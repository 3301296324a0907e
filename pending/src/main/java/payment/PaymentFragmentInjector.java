package payment;

import jp.calterio.android.quocardpay.presenter.payment.PaymentFragment;

/**
 * The component of the payment fragment, as its Hilt base sees it.
 */
public interface PaymentFragmentInjector {
    void injectPaymentFragment(PaymentFragment paymentFragment);
}
