/*
 * Two value code error kinds, each usable as an ErrorLabel.
 */
package app.model;

import app.error.ErrorLabel;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ValueCodeType implements ErrorLabel {
    AlreadyUsedValueCode,
    NegativeValueCode;

    /**
     * Entries in declaration order, taken from values().
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
