/*
 * Returns the single AES key kept in the Android keystore under a fixed alias, generating it on
 * the first request; both the encryptor and the decryptor get their key here. The method is
 * synchronized on the shared instance, so two callers cannot both find the alias missing and
 * generate twice.
 */
package app.secure;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import app.error.CryptoError;
import app.settings.CryptoException;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;

import javax.crypto.KeyGenerator;
import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;

public final class KeyStoreKeyProvider {
    public static final KeyStoreKeyProvider INSTANCE = new KeyStoreKeyProvider();

    private KeyStoreKeyProvider() {
    }

    public final synchronized Key getOrCreateKey(KeyStore keyStore) throws CryptoException, KeyStoreException, UnrecoverableKeyException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, NoSuchProviderException {
        Intrinsics.checkNotNullParameter(keyStore, "keyStore");
        if (keyStore.containsAlias("quo_pay_alias")) {
            // Android keystore entries take no password, so null is passed.
            Key key = keyStore.getKey("quo_pay_alias", null);
            if (!Intrinsics.areEqual(key.getAlgorithm(), "RSA")) {
                Intrinsics.checkNotNull(key);
                return key;
            }
            // An RSA key under this alias cannot be used for AES: drop it and fail.
            keyStore.deleteEntry("quo_pay_alias");
            throw new CryptoException(CryptoError.DecryptFailure, null, 2, null);
        }
        // The key is created inside the Android keystore provider, so callers only ever refer to
        // it through the alias.
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // The key allows only CBC with PKCS7 padding, which must match the cipher strings used in
        // the encryptor and decryptor.
        keyGenerator.init(new KeyGenParameterSpec.Builder("quo_pay_alias", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setCertificateSubject(new X500Principal("CN=quo_pay_alias")).setCertificateSerialNumber(BigInteger.ONE).setBlockModes("CBC").setEncryptionPaddings("PKCS7Padding").build());
        keyGenerator.generateKey();
        // The key is read back by alias rather than taken from generateKey, so both branches
        // return a keystore entry in the same way.
        Key generatedKey = keyStore.getKey("quo_pay_alias", null);
        Intrinsics.checkNotNullExpressionValue(generatedKey, "getKey(...)");
        return generatedKey;
    }
}
