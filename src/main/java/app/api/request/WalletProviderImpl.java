/*
 * Reads the current wallet code from AppSettings through getWalletCode2, wrapping a present string
 * in a WalletCode.
 */
package app.api.request;

import app.settings.AppSettings;
import app.value.WalletCode;
import kotlin.jvm.internal.Intrinsics;

public final class WalletProviderImpl implements WalletProvider {
    private final AppSettings prefs;

    public WalletProviderImpl(AppSettings appPrefAccessor) {
        Intrinsics.checkNotNullParameter(appPrefAccessor, "appPrefAccessor");
        this.prefs = appPrefAccessor;
    }

    @Override
    public WalletCode getCurrentWallet() {
        String rawCode = prefs.getWalletCode2();
        if (rawCode != null) {
            return new WalletCode(rawCode);
        }
        // An absent setting yields null here; callers that cannot go on without a wallet should
        // use requireCurrentWallet.
        return null;
    }

    @Override
    public WalletCode requireCurrentWallet() {
        String rawCode = prefs.getWalletCode2();
        if (rawCode != null) {
            return new WalletCode(rawCode);
        }
        // Same read as above, but an absent setting throws IllegalStateException with no message.
        throw new IllegalStateException();
    }
}
