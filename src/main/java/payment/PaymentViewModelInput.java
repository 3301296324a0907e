package payment;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import action.ActionFactory;
import app.error.ErrorInfo;
import app.model.Deal;
import app.model.OneTimeCode;

/**
 * What the payment screen asks of its view model: a one-time code to show, its expiry, and the payment made
 * with it.
 */
public interface PaymentViewModelInput {
    /** Fetches a new one-time code and starts watching for the payment made with it. */
    void requestBarcode();

    /** Asks again for a code after the current one ran out. */
    void refresh();

    /**
     * The code on screen. requestBarcode and refresh fetch the next one.
     */
    MutableLiveData<OneTimeCode> getBarcode();

    /** True once the code ran out or could not be fetched. */
    MutableLiveData<Boolean> getError();

    MediatorLiveData<Boolean> getPaymentState();

    /** The payment made with the code. */
    ActionFactory.MessageStream<Deal> getSuccessEvents();

    ActionFactory.MessageStream<ErrorInfo> getErrorEvents();

    ActionFactory.ObservableEvent getRetryEvents();
}
