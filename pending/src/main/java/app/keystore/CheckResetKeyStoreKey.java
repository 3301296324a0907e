package app.keystore;

import java.security.KeyStore;

import io.reactivex.Single;

import app.settings.AppSettings;

/**
 * The settings hold values encrypted with a key of the Android key store. When settings are
 * stored but the key is gone (the app's data was restored onto another device, or the key store
 * was wiped), they can no longer be read, and have to be reset.
 */
public final class CheckResetKeyStoreKey {
    private static final String KEY_ALIAS = "quo_pay_alias";
    private final AppSettings appSettings;

    public CheckResetKeyStoreKey(AppSettings appSettings) {
        this.appSettings = appSettings;
    }

    public Single<Boolean> needsReset() {
        return Single.fromCallable(() -> {
            if (!appSettings.hasStoredSettings()) {
                return false;
            }
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            return !keyStore.containsAlias(KEY_ALIAS);
        });
    }
}
