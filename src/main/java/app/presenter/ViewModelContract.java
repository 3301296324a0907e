/*
 * Lists the state, error, event and message streams a view model exposes, plus clearState to reset
 * its state.
 */
package app.presenter;

import androidx.lifecycle.LiveData;

import action.ActionFactory;

public interface ViewModelContract {
    void clearState();

    ActionFactory.ObservableEvent getFirstState();

    ActionFactory.MessageStream getErrorEvent();

    LiveData getEvents();

    ActionFactory.ObservableEvent getMessages();
}
