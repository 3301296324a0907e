package app.error;

import app.enums.EnumEntries;
import app.enums.EnumEntriesFactory;

/**
 * Labels for encryption and decryption failures of stored preferences.
 */
public enum CryptoError implements ErrorLabel {
    EncryptFailure,
    DecryptFailure;
    private static final EnumEntries entries;

    static {
        CryptoError[] enumArr = values();
        entries = EnumEntriesFactory.of(enumArr);
    }
}
