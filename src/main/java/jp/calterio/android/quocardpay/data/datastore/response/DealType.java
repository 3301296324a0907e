/*
 * Enumerates four kinds of deal; getEntries returns an EnumEntries built once from values().
 */
package jp.calterio.android.quocardpay.data.datastore.response;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DealType {
    CHARGE,
    PAY,
    REPAYMENT,
    EXPIRED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
