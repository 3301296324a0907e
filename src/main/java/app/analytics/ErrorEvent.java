/*
 * Names the error events sent to Firebase Analytics. ErrorReporter maps error labels onto these
 * constants and logs each one under its enum name through getName.
 */
package app.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ErrorEvent {
    ErrorPIUnknownSyoriSts,
    ErrorPIObtainTokenSyoriSts,
    ErrorResponse4xx,
    ErrorResponse5xx,
    ErrorResponse504,
    ErrorServerTimeout,
    ErrorNetworkConnection,
    PrefErrorEncrypt,
    PrefErrorDecrypt;
    private static final EnumEntries entries;

    /**
     * Returns the constant's own name, so renaming a constant changes the logged event name.
     */
    public final String getName() {
        return name();
    }

    static {
        ErrorEvent[] enumArr = values();
        entries = EnumEntriesKt.enumEntries(enumArr);
    }
}
