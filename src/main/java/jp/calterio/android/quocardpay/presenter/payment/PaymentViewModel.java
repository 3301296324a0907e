/*
 * Drives a payment screen that shows a one-time barcode, counts down its validity and waits for
 * the deal made with it. requestBarcode fetches a code, starts a countdown timer from the code's
 * remaining time and starts watching for the deal. The timer field is the shared marker of an
 * active code: it is set when a fetch succeeds and cleared when the countdown finishes, a watch
 * result arrives or onCleared runs. Screen state is exposed as LiveData, while one-off outcomes
 * (deal, error, retry, finish) go out through message streams and events.
 */
package jp.calterio.android.quocardpay.presenter.payment;

import android.os.CountDownTimer;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.notify.CountDownTimerFactory;
import app.notify.ResultState;
import app.notify.StringProvider;

import app.error.ErrorInfo;
import app.model.Deal;
import app.model.OneTimeCode;

import action.ActionFactory;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import jp.calterio.android.quocardpay.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import payment.PaymentViewModelInput;

import app.usecase.DealWatcher;
import app.usecase.DealWatchingUseCase;

import app.util.LiveDataExtKt;

public final class PaymentViewModel extends ViewModel implements PaymentViewModelInput {
    /**
     * Minimum gap between refreshes that pass the throttle in the constructor's relay.
     */
    private static final long REFRESH_INTERVAL_MILLIS = 300L;

    /**
     * Non-null while a fetched code is still counting down; requestBarcode returns early in that
     * case, so a second request cannot start another fetch while it is set.
     */
    private CountDownTimer timer;
    private final DealWatchingUseCase oneTimeBarcodeUseCase;
    private final DealWatcher latestPaymentUseCase;
    private final StringProvider resourceProvider;
    private final CountDownTimerFactory countDownTimerFactory;
    /**
     * Built with the resource pattern and the Japan locale; DateFormat.format treats a Number as
     * milliseconds since the epoch, which is how tick values and the initial zero are rendered.
     */
    private final SimpleDateFormat timeFormat;
    private final MutableLiveData<String> remainingTimeText;
    private final MutableLiveData<Boolean> error;
    private final MediatorLiveData<Boolean> paymentState;
    private final MutableLiveData<OneTimeCode> barcode;
    private final MutableLiveData<Boolean> enlargedBarcode;
    private final MutableLiveData state;
    private final ActionFactory.MessageStream<Deal> successEvents;
    private final ActionFactory.ObservableEvent retryEvents;
    private final ActionFactory.MessageStream<ErrorInfo> errorEvents;
    private final ActionFactory.ObservableEvent finishEvents;
    private final io.reactivex.subjects.PublishSubject refreshRelay;

    public PaymentViewModel(DealWatchingUseCase getOneTimeBarcodeUseCase, DealWatcher getLatestPaymentUseCase,
            StringProvider resourceProvider, CountDownTimerFactory countDownTimerFactory) {
        super();
        this.oneTimeBarcodeUseCase = getOneTimeBarcodeUseCase;
        this.latestPaymentUseCase = getLatestPaymentUseCase;
        this.resourceProvider = resourceProvider;
        this.countDownTimerFactory = countDownTimerFactory;
        this.timeFormat = new SimpleDateFormat(
                resourceProvider.getString(R.string.payment_remained_time_format), Locale.JAPAN);

        MutableLiveData<String> remainingTimeText = new MutableLiveData<>();
        // Seeds the text with the format applied to zero, so the label is filled before any code
        // arrives.
        remainingTimeText.setValue(timeFormat.format(Integer.valueOf(0)));
        this.remainingTimeText = remainingTimeText;

        this.error = new MutableLiveData<>();

        // The payment state is reset whenever an error is reported
        final MediatorLiveData<Boolean> paymentState = new MediatorLiveData<>();
        paymentState.setValue(Boolean.FALSE);
        // FunctionObserver lets the lambda act as the source observer; a true error value forces
        // the state back to false, and a false one leaves it alone.
        paymentState.addSource(getError(), new FunctionObserver<Boolean>(isError -> {
            if (isError) {
                paymentState.setValue(Boolean.FALSE);
            }
            return Unit.INSTANCE;
        }));
        this.paymentState = paymentState;

        this.barcode = new MutableLiveData<>();
        this.enlargedBarcode = new MutableLiveData<>(Boolean.FALSE);
        this.state = LiveDataExtKt.toLiveData(ResultState.Error.INSTANCE);

        ActionFactory actionFactory = ActionFactory.INSTANCE;
        this.successEvents = actionFactory.createMessageStream();
        this.retryEvents = actionFactory.createObservableEvent();
        this.errorEvents = actionFactory.createMessageStream();
        this.finishEvents = actionFactory.createObservableEvent();

        // A refresh leaves the active payment state, otherwise it asks for a retry
        io.reactivex.subjects.PublishSubject relay = io.reactivex.subjects.PublishSubject.create();
        // throttleFirst passes the first refresh and drops others for 300 ms, so refreshes at 0,
        // 100 and 350 ms pass at 0 and 350. A refresh that passes ends an active payment, or
        // otherwise sends a retry event.
        relay.throttleFirst(REFRESH_INTERVAL_MILLIS, TimeUnit.MILLISECONDS).subscribe(event -> {
            if (Intrinsics.areEqual(getPaymentState().getValue(), Boolean.TRUE)) {
                getPaymentState().setValue(Boolean.FALSE);
            } else {
                getRetryEvents().fire();
            }
        });
        this.refreshRelay = relay;
    }

    @Override
    public ActionFactory.MessageStream<ErrorInfo> getErrorEvents() {
        return errorEvents;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancelling the timer stops further tick and finish callbacks from touching this model
        // after it is cleared; the use cases are disposed afterwards.
        CountDownTimer currentTimer = this.timer;
        if (currentTimer != null) {
            currentTimer.cancel();
        }
        this.timer = null;
        oneTimeBarcodeUseCase.dispose();
        latestPaymentUseCase.dispose();
    }

    @Override
    public ActionFactory.MessageStream<Deal> getSuccessEvents() {
        return successEvents;
    }

    @Override
    public void requestBarcode() {
        if (timer != null) {
            return;
        }
        // Loading stays until the fetch callback sets Success or the failure callback sets Error.
        state.setValue(ResultState.Loading.INSTANCE);
        oneTimeBarcodeUseCase.execute(value -> {
            DealWatchingUseCase.DealWatchingResponse response = (DealWatchingUseCase.DealWatchingResponse) value;
            getState().setValue(new ResultState.Success(Unit.INSTANCE));
            getError().setValue(Boolean.FALSE);
            getBarcode().setValue(response.getOneTimeCode());
            // The countdown length is the code's remaining validity. Each tick posts the formatted
            // time, and the finish callback flags an error and clears the timer so a new code can
            // be requested.
            timer = countDownTimerFactory.createCountDownTimer(response.getOneTimeCode().getRemainingMillis(),
                    millis -> {
                        getRemainingTimeText().postValue(timeFormat.format(millis));
                        return Unit.INSTANCE;
                    },
                    () -> {
                        getError().postValue(Boolean.TRUE);
                        timer = null;
                        return Unit.INSTANCE;
                    }).start();
            // Watching starts only after the timer is set, so any result can cancel it; the
            // request pairs the code with the watching info from the same response.
            latestPaymentUseCase.execute(
                    new DealWatcher.Request(response.getOneTimeCode(), response.getDealWatchingInfo()),
                    result -> {
                        CountDownTimer currentTimer = timer;
                        if (currentTimer != null) {
                            currentTimer.cancel();
                        }
                        // Every result, Empty included, ends the countdown and clears the timer,
                        // so the next requestBarcode fetches a new code.
                        timer = null;
                        // Success sends the deal and ends the payment state; Empty sends nothing;
                        // only an Error result becomes an error event.
                        if (result instanceof DealWatcher.Result.Success) {
                            getSuccessEvents().send(((DealWatcher.Result.Success) result).getDeal());
                            getPaymentState().setValue(Boolean.FALSE);
                        } else if (!(result instanceof DealWatcher.Result.Empty)
                                && result instanceof DealWatcher.Result.Error) {
                            getErrorEvents().send(
                                    ErrorInfo.factory.create(((DealWatcher.Result.Error) result).getE()));
                        }
                        return Unit.INSTANCE;
                    },
                    throwable -> {
                        // A failure of the watch itself sends an error event but leaves the timer
                        // running.
                        getErrorEvents().send(ErrorInfo.factory.create((Throwable) throwable));
                        return Unit.INSTANCE;
                    });
            return Unit.INSTANCE;
        }, exception -> {
            getState().setValue(ResultState.Error.INSTANCE);
            getErrorEvents().send(ErrorInfo.factory.create((Throwable) exception));
            // Setting error to true also resets the payment state through the mediator source
            // added in the constructor.
            getError().setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        });
    }

    public final MutableLiveData getState() {
        return state;
    }

    @Override
    public MutableLiveData<OneTimeCode> getBarcode() {
        return barcode;
    }

    public final MutableLiveData<String> getRemainingTimeText() {
        return remainingTimeText;
    }

    @Override
    public MediatorLiveData<Boolean> getPaymentState() {
        return paymentState;
    }

    @Override
    public MutableLiveData<Boolean> getError() {
        return error;
    }

    /**
     * Marks a payment as active; the next refresh that passes the throttle, or an error, sets it
     * back to false.
     */
    public void setPaymentActive() {
        getPaymentState().setValue(Boolean.TRUE);
    }

    public void retry() {
        requestBarcode();
    }

    @Override
    public void refresh() {
        // Pushed into the throttled relay rather than handled here, so rapid refreshes collapse
        // into one.
        refreshRelay.onNext(Unit.INSTANCE);
    }

    @Override
    public ActionFactory.ObservableEvent getRetryEvents() {
        return retryEvents;
    }

    public ActionFactory.ObservableEvent getFinishEvents() {
        return finishEvents;
    }

    /**
     * True while the barcode is shown enlarged over the screen.
     */
    public MutableLiveData<Boolean> getEnlargedBarcode() {
        return enlargedBarcode;
    }

    /**
     * Called by the fragment once its observers are registered: fetches the first code.
     */
    public void load() {
        requestBarcode();
    }

    public void onCloseClick() {
        finishEvents.fire();
    }

    /**
     * A tap on the barcode enlarges it.
     */
    public void onBarcodeClick() {
        enlargedBarcode.setValue(Boolean.TRUE);
    }

    /**
     * A tap on the enlarged barcode closes it.
     */
    public void onBarcodeTapped() {
        enlargedBarcode.setValue(Boolean.FALSE);
    }

    /**
     * The action button shows once the code ran out or could not be fetched: it asks for a new one.
     */
    public void onActionClick() {
        retry();
    }

    /**
     * Back closes the enlarged barcode first, then leaves the screen.
     */
    public void onBackPressed() {
        // A null value counts as not enlarged, so back then fires the finish event.
        if (Boolean.TRUE.equals(enlargedBarcode.getValue())) {
            enlargedBarcode.setValue(Boolean.FALSE);
        } else {
            finishEvents.fire();
        }
    }
}
