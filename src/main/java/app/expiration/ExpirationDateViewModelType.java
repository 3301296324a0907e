/*
 * Exposes an ErrorInfo message stream and a dismiss action.
 */
package app.expiration;

import action.ActionFactory;
import app.error.ErrorInfo;

public interface ExpirationDateViewModelType {
    ActionFactory.MessageStream<ErrorInfo> getState();
    void dismiss();
}
