/*
 * Keys for NotificationParams: the three constants render as their names, and the accessor exposes
 * the shared CardParam.CARD_NO key, so the wallet code is sent under the same key as in the other
 * requests.
 */
package app.api.request;

import app.error.CardParam;
import app.error.Labeled;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NotificationRequestKey implements Labeled {
    OSIRASE_TUTI_JOKEN,
    OSIRASE_TUTI_KENSU,
    OSIRASE_NO;

    @Override
    public String value() {
        return name();
    }

    private static final EnumEntries<NotificationRequestKey> lookup = EnumEntriesKt.enumEntries(NotificationRequestKey.values());

    private static final CardParam cardNoKey = CardParam.CARD_NO;

    public static final NotificationRequestKeyAccessor accessor = new NotificationRequestKeyAccessor();

    public final static class NotificationRequestKeyAccessor {
        private NotificationRequestKeyAccessor() {
        }

        public final CardParam getCardNoKey() { return cardNoKey; }
    }
}
