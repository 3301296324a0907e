package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import action.ActionFactory;
import app.error.ErrorInfo;
import app.notify.ResultState;

/**
 * What the campaign attribute screen observes on its view model.
 */
public interface AttributeViewModelType {
    /** Fired once the attributes were sent. */
    ActionFactory.ObservableEvent getCompleteAction();

    /**
     * Errors of the attribute submission, as ErrorInfo.
     */
    ActionFactory.MessageStream<ErrorInfo> getErrorHandler();

    /** Asks for the campaign terms. */
    ActionFactory.ObservableEvent getNextAction();

    /** Asks for the privacy policy. */
    ActionFactory.ObservableEvent getCancelAction();

    /** The state of the submission; Loading while it is being sent. */
    MutableLiveData<ResultState> getUiState();
}
