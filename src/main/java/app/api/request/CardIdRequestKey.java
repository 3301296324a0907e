/*
 * Provides keys for card-id queries: the single constant Dummy renders as its own name, and the
 * accessor exposes the shared CardParam keys CARD_NO and TUKA_ID, which CardQueryParams pairs with
 * the wallet code and a fixed value.
 */
package app.api.request;

import app.error.CardParam;
import app.error.Labeled;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardIdRequestKey implements Labeled {
    Dummy;

    @Override
    public String value() {
        return name();
    }

    private static final EnumEntries<CardIdRequestKey> lookup = EnumEntriesKt.enumEntries(CardIdRequestKey.values());

    private static final CardParam tukaIdKey = CardParam.TUKA_ID;

    private static final CardParam cardNoKey = CardParam.CARD_NO;

    public static final CardIdRequestKeyAccessor accessor = new CardIdRequestKeyAccessor();

    public final static class CardIdRequestKeyAccessor {
        private CardIdRequestKeyAccessor() {
        }

        public final CardParam getCardNoKey() { return cardNoKey; }

        public final CardParam getTukaIdKey() { return tukaIdKey; }
    }
}
