/*
 * Supplies an AuthPassword; ProfileApiImpl reads a stored one or generates one.
 */
package app.api.request;

import app.wallet.AuthPassword;

public interface PassWordProvider {

    AuthPassword getPassword();
}
