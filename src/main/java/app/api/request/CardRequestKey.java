/*
 * Package-private keys for the card request builders; value() returns name(), so each key goes on
 * the wire exactly as spelled, e.g. CARD_NO.
 */
package app.api.request;

import app.error.Labeled;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum CardRequestKey implements Labeled {
    CARD_NO,
    CARD_KBN,
    KAIIN_STS,
    TAIKAI_BI,
    KAIIN_BIKO5,
    MAIL_MAGAZINE_ADMIT_FLG1,
    MAIL_MAGAZINE_ADMIT_PROCESS1;

    @Override
    public String value() {
        return name();
    }

    private static final EnumEntries<CardRequestKey> lookup = EnumEntriesKt.enumEntries(CardRequestKey.values());
}
