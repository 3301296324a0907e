/*
 * Package-private keys for the mail address bodies built by MailParams; the constants render as
 * their names, and the accessor exposes the shared CardParam.CARD_NO key alongside them.
 */
package app.api.request;

import app.error.CardParam;
import app.error.Labeled;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum MailAddressRequestKey implements Labeled {
    MAIL_ADDRESS,
    NINSYO_CODE,
    MAIL_ADDRESS_SBT;

    @Override
    public String value() {
        return name();
    }

    private static final EnumEntries<MailAddressRequestKey> lookup = EnumEntriesKt.enumEntries(MailAddressRequestKey.values());

    private static final CardParam cardNoKey = CardParam.CARD_NO;

    /**
     * Single shared instance with a private constructor; it only forwards the cardNoKey field.
     */
    public static final MailAddressRequestKeyAccessor accessor = new MailAddressRequestKeyAccessor();

    public final static class MailAddressRequestKeyAccessor {
        private MailAddressRequestKeyAccessor() {
        }

        public final CardParam getCardNoKey() {
            return cardNoKey;
        }
    }
}
