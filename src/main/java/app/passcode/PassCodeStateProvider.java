/*
 * Contract whose getState returns a MessageStream of String values.
 */
package app.passcode;

import action.ActionFactory;

public interface PassCodeStateProvider {
  ActionFactory.MessageStream<String> getState();
}
