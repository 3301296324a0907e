package app.walkthrough;

import actions.ActionFactory;

/**
 * Two navigation events exposed to the walkthrough screen.
 */
public interface WalkthroughNavigation {

	ActionFactory.ObservableEvent getFirstNavigation();

	ActionFactory.ObservableEvent getSecondNavigation();
}
