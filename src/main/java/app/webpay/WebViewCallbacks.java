/*
 * Host hooks: supply a message scope and receive URL loads.
 */
package app.webpay;

import action.ActionFactory;

public interface WebViewCallbacks {
    ActionFactory.MessageStream getScope();

    void onUrlLoad(final WebViewLoader loader, final String url);
}
