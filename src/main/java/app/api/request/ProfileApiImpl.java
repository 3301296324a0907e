/*
 * Provides the wallet password from AppSettings and creates one when needed. When
 * getWalletPassword2 returns null, a new password from AuthPassword.Companion.generate() is
 * written back with setWalletPassword and then returned.
 */
package app.api.request;

import app.settings.AppSettings;

import app.wallet.AuthPassword;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileApiImpl implements PassWordProvider {

    private final AppSettings prefs;

    @Override
    public AuthPassword getPassword() {
        String password = prefs.getWalletPassword2();
        if (password != null) {
            return new AuthPassword(password);
        } else {
            AuthPassword generated = AuthPassword.Companion.generate();
            prefs.setWalletPassword(generated.getValue());
            return generated;
        }
    }

    public ProfileApiImpl(AppSettings appPrefAccessor) {
        Intrinsics.checkNotNullParameter(appPrefAccessor, "appPrefAccessor");
        this.prefs = appPrefAccessor;
    }
}
