/*
 * Encrypts text using CBC with PKCS7 padding and the AES key that KeyStoreKeyProvider keeps in the
 * Android keystore, creating that key on first use. The result joins the Base64 IV and the Base64
 * ciphertext so that DealsDecryptor can split them apart again.
 */
package app.secure;

import android.util.Base64;

import app.settings.CryptoException;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import kotlin.jvm.internal.Intrinsics;

public final class DealsEncryptor {
    public static final DealsEncryptor INSTANCE = new DealsEncryptor();

    private DealsEncryptor() {
    }

    public final String encrypt(String plainText) throws IOException, CryptoException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException, NoSuchProviderException, KeyStoreException {
        return encryptWithKeystore(plainText);
    }

    private final String encryptWithKeystore(String plainText) throws CryptoException, InvalidAlgorithmParameterException, InvalidKeyException, UnrecoverableKeyException, NoSuchAlgorithmException, NoSuchProviderException, KeyStoreException, CertificateException, IOException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        Key key = KeyStoreKeyProvider.INSTANCE.getOrCreateKey(keyStore);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        // No IV is passed, so the provider picks a fresh random one that must be stored with the
        // result.
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // AES CBC IVs are 16 bytes, so this is 24 Base64 characters plus the trailing line break.
        String iv = Base64.encodeToString(cipher.getIV(), Base64.DEFAULT);
        Charset defaultCharset = Charset.defaultCharset();
        Intrinsics.checkNotNullExpressionValue(defaultCharset, "defaultCharset(...)");
        byte[] bytes = plainText.getBytes(defaultCharset);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        // PKCS7 pads to whole 16-byte blocks: 3 plaintext bytes give 16 ciphertext bytes, and 16
        // bytes give 32.
        byte[] enc = cipher.doFinal(bytes);
        // No separator is added here; the parts are split only because Base64.DEFAULT ends each
        // encoded string with a line break, which the decryptor splits on.
        return iv + Base64.encodeToString(enc, Base64.DEFAULT);
    }
}
