package app.model;

import app.error.ErrorLabel;
import za.EnumEntries;
import za.EnumEntriesKt;

/**
 * Error labels for value codes that were already used or are negative.
 */
public enum ValueCodeType implements ErrorLabel {
    AlreadyUsedValueCode,
    NegativeValueCode;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
