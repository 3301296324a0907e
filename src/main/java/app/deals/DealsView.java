/*
 * Deals screen contract: a state message stream plus a reload trigger.
 */
package app.deals;

import action.ActionFactory;

public interface DealsView {
    ActionFactory.MessageStream getState();

    void reload();
}
