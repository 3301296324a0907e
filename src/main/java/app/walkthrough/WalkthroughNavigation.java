/*
 * Exposes the two navigation events that walkthrough screens can observe.
 */
package app.walkthrough;

import action.ActionFactory;

public interface WalkthroughNavigation {

	ActionFactory.ObservableEvent getFirstNavigation();

	ActionFactory.ObservableEvent getSecondNavigation();
}
