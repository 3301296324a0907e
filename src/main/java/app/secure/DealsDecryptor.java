/*
 * Reverses DealsEncryptor: it takes a Base64 IV and a Base64 ciphertext separated by a line break
 * and decrypts them with the AES key held in the Android keystore under a fixed alias, returning
 * the text as UTF-8. It returns null when no key is stored yet or when the input has no line
 * break. Otherwise it gets the key from KeyStoreKeyProvider and uses the same cipher settings as
 * the encryptor.
 */
package app.secure;

import android.util.Base64;

import app.log.AppLog;
import app.settings.CryptoException;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DealsDecryptor {
    public static final DealsDecryptor INSTANCE = new DealsDecryptor();

    private DealsDecryptor() {
    }

    public final String decrypt(String encryptedText) throws IOException, CryptoException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException, NoSuchProviderException, KeyStoreException {
        return decryptWithKeystore(encryptedText);
    }

    private final String decryptWithKeystore(String encryptedText) throws CryptoException, InvalidAlgorithmParameterException, InvalidKeyException, UnrecoverableKeyException, NoSuchAlgorithmException, NoSuchProviderException, KeyStoreException, CertificateException, IOException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        AppLog.Logger logger = AppLog.logger;
        logger.log("decrypt開始");
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The Android keystore must be loaded, with no stream or password, before aliases can be
        // queried.
        keyStore.load(null);
        // This is checked first so that decrypting never generates a key; with none stored, the
        // result is null.
        if (!keyStore.containsAlias("quo_pay_alias")) {
            return null;
        }
        // Input is the Base64 IV, a line break, then the Base64 ciphertext.
        List parts = StringsKt.split(encryptedText, new String[]{"\n"}, false, 2);
        if (parts.size() < 2) {
            return null;
        }
        String iv = (String) parts.get(0);
        byte[] encdat = Base64.decode((String) parts.get(1), Base64.DEFAULT);
        // The alias is known to exist here, so this returns the stored key, or deletes it and
        // throws CryptoException if it is an RSA key.
        Key key = KeyStoreKeyProvider.INSTANCE.getOrCreateKey(keyStore);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        try {
            byte[] ivec = Base64.decode(iv, Base64.DEFAULT);
            // An InvalidKeyException drops the stored key so the next encrypt makes a fresh one;
            // the error is still thrown to the caller.
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(ivec));
        } catch (InvalidKeyException ex) {
            keyStore.deleteEntry("quo_pay_alias");
            throw ex;
        }
        // A wrong key or damaged ciphertext surfaces here as BadPaddingException or
        // IllegalBlockSizeException, which is not caught.
        byte[] ret = cipher.doFinal(encdat);
        logger.log("decrypt終了");
        Intrinsics.checkNotNull(ret);
        return new String(ret, Charsets.UTF_8);
    }
}
