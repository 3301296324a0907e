package jp.calterio.android.quocardpay.presenter.menu.history;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import action.ActionFactory;
import app.core.UseCase;
import app.deals.DealsView;
import app.error.ErrorInfo;
import app.notify.ResultState;
import app.usecase.GetDealsUseCase;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * The use history screen: loads the wallet's deals from the server. dealsState is Loading while
 * the request runs, then Success with the deals, Empty when there are none, or Error; a failure
 * also goes to the state stream for the error dialog.
 */
public final class DealsViewModel extends ViewModel implements DealsView {
    private final GetDealsUseCase getDealsUseCase;
    /**
     * The state starts as Loading so the screen shows progress before the first reload() returns.
     */
    private final MutableLiveData<ResultState> dealsState = new MutableLiveData<>(ResultState.Loading.INSTANCE);
    private final ActionFactory.MessageStream<ErrorInfo> state = ActionFactory.INSTANCE.createMessageStream();

    public DealsViewModel(GetDealsUseCase getDealsUseCase) {
        Intrinsics.checkNotNullParameter(getDealsUseCase, "getDealsUseCase");
        this.getDealsUseCase = getDealsUseCase;
    }

    public final MutableLiveData<ResultState> getDealsState() {
        return dealsState;
    }

    @Override
    public ActionFactory.MessageStream<ErrorInfo> getState() {
        return state;
    }

    @Override
    public void reload() {
        // Each reload resets to Loading first, so old deals are not shown as current while the
        // request runs.
        dealsState.setValue(ResultState.Loading.INSTANCE);
        getDealsUseCase.execute(UseCase.EmptyRequestValue.INSTANCE, response -> {
            GetDealsUseCase.GetDealsResponse deals = (GetDealsUseCase.GetDealsResponse) response;
            // An empty list becomes Empty, never a Success with no items.
            dealsState.setValue(deals.getDeals().isEmpty() ? ResultState.Empty.INSTANCE : new ResultState.Success(deals.getDeals()));
            return Unit.INSTANCE;
        }, error -> {
            // Error is set before the event is sent, so the dialog's observer already sees the
            // list as failed.
            dealsState.setValue(ResultState.Error.INSTANCE);
            state.send(ErrorInfo.factory.create((Throwable) error));
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        getDealsUseCase.dispose();
    }
}
