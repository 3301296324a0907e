// Stand-in for the device's "AndroidKeyStore" security provider (Robolectric has none): keys live in memory.
package stubkeystore;

import java.security.Provider;
import java.security.Security;

/**
 * Offers the "AndroidKeyStore" KeyStore, the AES KeyGenerator that stores the key it makes under the alias of its
 * KeyGenParameterSpec, and the AES/CBC/PKCS7Padding cipher the device's provider supplies for such keys. Installed
 * by the start driver and the tests, never by the app.
 */
public final class AndroidKeyStoreProvider extends Provider {
    public static final String NAME = "AndroidKeyStore";

    public AndroidKeyStoreProvider() {
        super(NAME, "1.0", "In-memory stand-in for the Android key store");
        // Only three services; the device's provider also offers RSA and EC keys.
        put("KeyStore.AndroidKeyStore", InMemoryKeyStoreSpi.class.getName());
        put("KeyGenerator.AES", AesKeyGeneratorSpi.class.getName());
        put("Cipher.AES/CBC/PKCS7Padding", AesCbcPkcs7CipherSpi.class.getName());
    }

    /**
     * Installs a fresh provider, replacing one a previous Robolectric sandbox left behind.
     */
    public static void install() {
        Security.removeProvider(NAME);
        Security.addProvider(new AndroidKeyStoreProvider());
    }
}
