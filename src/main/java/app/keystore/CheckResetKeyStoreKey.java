package app.keystore;

import java.security.KeyStore;

import app.settings.AppSettings;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * The stored settings must be reset when they hold values but the key store has lost the key they were encrypted
 * with (for example, app data restored onto another device): they could never be read again.
 */
public final class CheckResetKeyStoreKey {
    private final AppSettings appPrefAccessor;

    public CheckResetKeyStoreKey(AppSettings appPrefAccessor) {
        Intrinsics.checkNotNullParameter(appPrefAccessor, "appPrefAccessor");
        this.appPrefAccessor = appPrefAccessor;
    }

    /**
     * The key store is read only when the Single is subscribed. If loading or reading it fails,
     * the Single ends with that error.
     */
    public final Single<Boolean> needsReset() {
        return Single.fromCallable(() -> {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // An AndroidKeyStore must be loaded before it can be queried. It takes no stream or
            // password, hence null.
            keyStore.load(null);
            // With no stored settings nothing needs resetting, even if the alias is missing.
            return this.appPrefAccessor.hasStoredSettings() && !keyStore.containsAlias("quo_pay_alias");
        });
    }
}
