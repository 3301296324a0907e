package jp.calterio.android.quocardpay.data.datastore.response;

import enums.EnumEntries;
import enums.EnumEntriesFactory;

/**
 * Kinds of usage history entry.
 */
public enum DealType {
    CHARGE,
    PAY,
    REPAYMENT,
    EXPIRED;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
