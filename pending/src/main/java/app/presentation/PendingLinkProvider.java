package app.presentation;

import app.model.ActionFactory;

/**
 * Supplies a pending link as an ActionFactory.MessageStream.
 */
public interface PendingLinkProvider {
    ActionFactory.MessageStream getPendingLink();
}
