/*
 * Labels for encryption and decryption failures; ErrorReporter turns them into the
 * PrefErrorEncrypt and PrefErrorDecrypt events.
 */
package app.error;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CryptoError implements ErrorLabel {
    EncryptFailure,
    DecryptFailure;
    private static final EnumEntries entries;

    static {
        CryptoError[] enumArr = values();
        entries = EnumEntriesKt.enumEntries(enumArr);
    }
}
