/*
 * Exposes the pending link as an ActionFactory.MessageStream.
 */
package app.presentation;

import action.ActionFactory;

public interface PendingLinkProvider {
    ActionFactory.MessageStream getPendingLink();
}
