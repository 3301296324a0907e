/*
 * Contract of a home screen: a balance check, an error message stream and a wallet reload trigger.
 */
package app.home2;

import action.ActionFactory;

public interface HomeView {
    boolean hasPlusCommonBalance();

    ActionFactory.MessageStream getErrorReporter();

    void loadWalletInfo();
}
