/*
 * Turns one use-case call into screen state. load resets valuesState to Loading and runs
 * GetChargedQuoValuesUseCase with no request data. On success it picks Empty or Success depending
 * on whether the returned list is empty. A failure sets Error and sends an ErrorInfo built from
 * the throwable on errorEvent.
 */
package jp.calterio.android.quocardpay.presenter.menu.chagedquovalues;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import action.ActionFactory;
import app.core.UseCase;
import app.error.ErrorInfo;
import app.notify.ResultState;
import app.usecase.GetChargedQuoValuesUseCase;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * The saved values screen: loads the wallet's charged values from the server. valuesState is
 * Loading while the request runs, then Success with the values, Empty when there are none, or
 * Error; a failure also goes to errorEvent for the error dialog.
 */
public final class ChargedQuoValuesViewModel extends ViewModel {
    private final GetChargedQuoValuesUseCase getChargedQuoValuesUseCase;
    /**
     * Starts as Loading, so the list shows its loading state before the fragment's first load
     * call.
     */
    private final MutableLiveData<ResultState> valuesState = new MutableLiveData<>(ResultState.Loading.INSTANCE);
    private final ActionFactory.MessageStream<ErrorInfo> errorEvent = ActionFactory.INSTANCE.createMessageStream();

    public ChargedQuoValuesViewModel(GetChargedQuoValuesUseCase getChargedQuoValuesUseCase) {
        Intrinsics.checkNotNullParameter(getChargedQuoValuesUseCase, "getChargedQuoValuesUseCase");
        this.getChargedQuoValuesUseCase = getChargedQuoValuesUseCase;
    }

    public final MutableLiveData<ResultState> getValuesState() {
        return valuesState;
    }

    public final ActionFactory.MessageStream<ErrorInfo> getErrorEvent() {
        return errorEvent;
    }

    public final void load() {
        // Reset on each call, so a reload after returning from the detail shows Loading again
        // instead of the previous list.
        valuesState.setValue(ResultState.Loading.INSTANCE);
        getChargedQuoValuesUseCase.execute(UseCase.EmptyRequestValue.INSTANCE, response -> {
            GetChargedQuoValuesUseCase.ChargedQuoValuesResponse values = (GetChargedQuoValuesUseCase.ChargedQuoValuesResponse) response;
            // For example, zero values give Empty, and three values give Success carrying that
            // same list of three.
            valuesState.setValue(values.getQuoValues().isEmpty() ? ResultState.Empty.INSTANCE : new ResultState.Success(values.getQuoValues()));
            return Unit.INSTANCE;
        }, error -> {
            valuesState.setValue(ResultState.Error.INSTANCE);
            errorEvent.send(ErrorInfo.factory.create((Throwable) error));
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The use case is disposed with the view model, when the fragment leaves for good rather
        // than on each view recreation.
        getChargedQuoValuesUseCase.dispose();
    }
}
