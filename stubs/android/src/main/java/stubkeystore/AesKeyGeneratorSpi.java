// Stand-in for the device's "AndroidKeyStore" AES key generator: the key goes into the in-memory key store.
package stubkeystore;

import android.security.keystore.KeyGenParameterSpec;

import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AesKeyGeneratorSpi extends KeyGeneratorSpi {
    private String alias;
    private int keySize = 128;
    private SecureRandom random = new SecureRandom();

    @Override
    protected void engineInit(SecureRandom random) {
        throw new IllegalStateException("a KeyGenParameterSpec is required");
    }

    @Override
    protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
        if (!(params instanceof KeyGenParameterSpec)) {
            throw new InvalidAlgorithmParameterException("a KeyGenParameterSpec is required");
        }
        KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
        this.alias = spec.getKeystoreAlias();
        if (spec.getKeySize() > 0) {
            this.keySize = spec.getKeySize();
        }
        if (random != null) {
            this.random = random;
        }
    }

    @Override
    protected void engineInit(int keySize, SecureRandom random) {
        throw new IllegalStateException("a KeyGenParameterSpec is required");
    }

    @Override
    protected SecretKey engineGenerateKey() {
        if (alias == null) {
            throw new IllegalStateException("not initialised");
        }
        byte[] bytes = new byte[keySize / 8];
        random.nextBytes(bytes);
        // The key holds its raw bytes in the clear. A device key store key gives null from
        // getEncoded.
        SecretKey key = new SecretKeySpec(bytes, "AES");
        InMemoryKeyStoreSpi.store(alias, key);
        return key;
    }
}
