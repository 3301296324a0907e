package updateappapi;

import action.ActionFactory;

/**
 * The update screen's view model as the screen sees it: the event that sends the user to the store.
 */
public interface UpdateAppContract {
    /**
     * The screen sends the user to the store each time this fires.
     */
    ActionFactory.ObservableEvent getUpdateSink();
}
