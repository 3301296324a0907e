package jp.calterio.android.quocardpay.presenter.menu.deleteuser;

import android.view.View;
import android.widget.CheckBox;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import action.ActionFactory;
import app.core.UseCase;
import app.error.ErrorInfo;
import app.notify.ResultState;
import app.presenter.ViewModelContract;
import app.usecase.DeleteUserUseCase;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Account deletion: the delete button is enabled while the agree box is ticked (agreedState); a
 * tap asks the screen to confirm (messages), and the confirmed withdrawal goes to the server
 * (events: Loading, then Success or Error). Once the server has withdrawn the user the screen is
 * told through firstState; a failure goes to errorEvent.
 */
public final class DeleteUserViewModel extends ViewModel implements ViewModelContract {
    private final DeleteUserUseCase deleteUserUseCase;
    /**
     * The value starts FALSE, so nothing can be confirmed until the box is ticked.
     */
    private final MutableLiveData<Boolean> agreedState = new MutableLiveData<>(Boolean.FALSE);
    private final MutableLiveData<ResultState> events = new MutableLiveData<>(ResultState.Idle.INSTANCE);
    private final ActionFactory.ObservableEvent firstState = ActionFactory.INSTANCE.createObservableEvent();
    private final ActionFactory.ObservableEvent messages = ActionFactory.INSTANCE.createObservableEvent();
    private final ActionFactory.MessageStream<ErrorInfo> errorEvent = ActionFactory.INSTANCE.createMessageStream();

    public DeleteUserViewModel(DeleteUserUseCase deleteUserUseCase) {
        Intrinsics.checkNotNullParameter(deleteUserUseCase, "deleteUserUseCase");
        this.deleteUserUseCase = deleteUserUseCase;
    }

    public final MutableLiveData<Boolean> getAgreedState() {
        return agreedState;
    }

    @Override
    public MutableLiveData<ResultState> getEvents() {
        return events;
    }

    @Override
    public ActionFactory.ObservableEvent getFirstState() {
        return firstState;
    }

    @Override
    public ActionFactory.ObservableEvent getMessages() {
        return messages;
    }

    @Override
    public ActionFactory.MessageStream<ErrorInfo> getErrorEvent() {
        return errorEvent;
    }

    public final void onAgreeCheckedChanged(View view) {
        // The view must be a CheckBox; any other view throws ClassCastException here.
        agreedState.setValue(((CheckBox) view).isChecked());
    }

    public final void onDeleteButtonClicked() {
        // A null or false value fires nothing, so a tap without agreement has no effect.
        if (Boolean.TRUE.equals(agreedState.getValue())) {
            messages.fire();
        }
    }

    /**
     * Withdraws the user on the server; a second call while one runs does nothing.
     */
    public final void deleteUser() {
        // agreedState is not checked here. The only guard is against a request already in flight.
        if (events.getValue() instanceof ResultState.Loading) {
            return;
        }
        events.setValue(ResultState.Loading.INSTANCE);
        deleteUserUseCase.execute(UseCase.EmptyRequestValue.INSTANCE, response -> {
            // Success is set before firstState fires, so the screen reacting to it already sees
            // the finished state.
            events.setValue(new ResultState.Success(Unit.INSTANCE));
            firstState.fire();
            return Unit.INSTANCE;
        }, error -> {
            // The state becomes Error, not Loading, so a retry can run; only Loading blocks
            // deleteUser().
            events.setValue(ResultState.Error.INSTANCE);
            errorEvent.send(ErrorInfo.factory.create((Throwable) error));
            return Unit.INSTANCE;
        });
    }

    @Override
    public void clearState() {
        // Idle is not Loading, so deleteUser() can run again after this.
        events.setValue(ResultState.Idle.INSTANCE);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        deleteUserUseCase.dispose();
    }
}
