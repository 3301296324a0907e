package jp.calterio.android.quocardpay.presenter.menu.expirationdate;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import action.ActionFactory;
import app.core.UseCase;
import app.error.ErrorInfo;
import app.expiration.ExpirationDateViewModelType;
import app.notify.ResultState;
import app.usecase.GetExpirationDateUseCase;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * The expiration dates screen: loads the wallet's values, soonest expiry first.
 * expirationDatesState is Loading while the request runs, then Success with the values, Empty
 * when there are none, or Error; a failure also goes to the state stream for the error dialog.
 */
public final class ExpirationDateViewModel extends ViewModel implements ExpirationDateViewModelType {
    private final GetExpirationDateUseCase getExpirationDateUseCase;
    /**
     * The state starts as Loading so the screen shows progress before the first dismiss() returns.
     */
    private final MutableLiveData<ResultState> expirationDatesState = new MutableLiveData<>(ResultState.Loading.INSTANCE);
    private final ActionFactory.MessageStream<ErrorInfo> state = ActionFactory.INSTANCE.createMessageStream();

    public ExpirationDateViewModel(GetExpirationDateUseCase getExpirationDateUseCase) {
        Intrinsics.checkNotNullParameter(getExpirationDateUseCase, "getExpirationDateUseCase");
        this.getExpirationDateUseCase = getExpirationDateUseCase;
    }

    public final MutableLiveData<ResultState> getExpirationDatesState() {
        return expirationDatesState;
    }

    @Override
    public ActionFactory.MessageStream<ErrorInfo> getState() {
        return state;
    }

    /**
     * Loads the values.
     */
    @Override
    public void dismiss() {
        // Each call resets to Loading, so calling dismiss() again reloads and shows progress
        // rather than the old values.
        expirationDatesState.setValue(ResultState.Loading.INSTANCE);
        getExpirationDateUseCase.execute(UseCase.EmptyRequestValue.INSTANCE, response -> {
            GetExpirationDateUseCase.QuoValuesResponse values = (GetExpirationDateUseCase.QuoValuesResponse) response;
            // An empty list becomes Empty, never a Success with no items.
            expirationDatesState.setValue(values.getQuoValues().isEmpty() ? ResultState.Empty.INSTANCE : new ResultState.Success(values.getQuoValues()));
            return Unit.INSTANCE;
        }, error -> {
            // Error is set before the error goes out on state, so the dialog's observer already
            // sees the list as failed.
            expirationDatesState.setValue(ResultState.Error.INSTANCE);
            state.send(ErrorInfo.factory.create((Throwable) error));
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        getExpirationDateUseCase.dispose();
    }
}
