/*
 * Keys for the history query: the three constants go out as their names, and the accessor supplies
 * the shared CardParam keys CARD_NO and SORT_JOKEN used by HistoryQueryBuilder.
 */
package app.api.request;

import app.error.CardParam;
import app.error.Labeled;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HistoryRequestKey implements Labeled {
    KENSU,
    TORIHIKI_BI_FROM,
    TORIHIKI_TIME_FROM;

    @Override
    public String value() {
        return name();
    }

    private static final EnumEntries<HistoryRequestKey> lookup = EnumEntriesKt.enumEntries(HistoryRequestKey.values());

    /**
     * This field is declared before cardNoKey and sortJokenKey, but the getters read those fields
     * only when called, after class initialization, so callers see the set values.
     */
    public static final HistoryRequestKeyAccessor accessor = new HistoryRequestKeyAccessor();

    private static final CardParam cardNoKey = CardParam.CARD_NO;

    private static final CardParam sortJokenKey = CardParam.SORT_JOKEN;

    public final static class HistoryRequestKeyAccessor {
        private HistoryRequestKeyAccessor() {
        }

        public final CardParam getCardNoKey() {
            return cardNoKey;
        }

        public final CardParam getSortJokenKey() {
            return sortJokenKey;
        }
    }
}
