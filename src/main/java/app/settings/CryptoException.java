package app.settings;

import app.error.CryptoError;
import app.model.AppException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Encrypting or decrypting a stored preference failed; the label tells which.
 */
public final class CryptoException extends AppException {
    private final CryptoError label;

    public CryptoException(CryptoError label, Throwable cause) {
        // No message is passed. Mask 1 tells AppException's default-argument constructor to use
        // its own default for the first parameter.
        super(null, cause, 1, null);
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
    }

    // Bit 2 of the mask drops the cause.
    public CryptoException(CryptoError label, Throwable cause, int mask, DefaultConstructorMarker marker) {
        // Kotlin's default-argument convention: with bit 2 set, cause is treated as left out and
        // becomes null.
        this(label, (mask & 2) != 0 ? null : cause);
    }

    @Override
    public CryptoError getLabel() {
        // Callers tell encryption failures from decryption failures by this label.
        return this.label;
    }
}
