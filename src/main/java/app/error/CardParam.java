/*
 * Parameter keys whose value() is the constant's own name, so CARD_NO gives "CARD_NO";
 * ParamFormatter writes it before the equals sign.
 */
package app.error;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardParam implements Labeled {
    TUKA_ID,
    SHORI_KBN,
    CARD_NO,
    SORT_JOKEN;

    private static final EnumEntries entries;

    static {
        CardParam[] enumArr = values();
        entries = EnumEntriesKt.enumEntries(enumArr);
    }

    @Override
    public String value() {
        return name();
    }
}
