/*
 * View-model contract: callers observe state through getState and request new data with refresh.
 */
package app.fentalia;

import action.ActionFactory;

public interface FentaLiaViewModelApi {
    ActionFactory.ObservableEvent getState();

    void refresh();
}
