package view;

import action.ActionFactory;

import androidx.lifecycle.MutableLiveData;

import app.error.ErrorInfo;
import app.notify.ResultState;
import app.usecase.GetQuoValueUseCase;

/**
 * What the charge confirmation screen asks of its view model: the code to look up, and the states
 * and events it shows.
 */
public interface ChargeConfirmView {

    /** Looks up the value code from the screen's arguments; a malformed one fires the error action. */
    void onValidCodeEntered(String qvc);

    /** Called when the unsupported-OS notice closes; true goes on to the limited-card notice. */
    void onLoadingChanged(boolean isLoading);

    /** The state of the lookup of the code. */
    MutableLiveData<ResultState> getStateLiveData();

    /** The state of the charge. */
    MutableLiveData<ResultState> getEventLiveData();

    /** The code is not a value code. */
    ActionFactory.ObservableEvent getErrorAction();

    /** A user who is not registered yet has asked to save the value: registration comes first. */
    ActionFactory.ObservableEvent getDismissAction();

    /** The limited-card notice is to be shown. */
    ActionFactory.ObservableEvent getNavigateAction();

    /** The OS is not a supported one; the value says whether the limited-card notice follows. */
    ActionFactory.MessageStream<Boolean> getChargeEventHandler();

    /** The value was charged into the wallet. */
    ActionFactory.MessageStream<GetQuoValueUseCase.QuoValueDetail> getRegisterSuccessHandler();

    /** The lookup of the code failed. */
    ActionFactory.MessageStream<ErrorInfo> getRegisterErrorHandler();

    /** The charge failed. */
    ActionFactory.MessageStream<ErrorInfo> getChargeErrorHandler();
}
