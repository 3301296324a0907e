/*
 * Defines authentication request keys whose wire name is the constant's own name, and exposes the
 * shared CardParam.CARD_NO key through a single accessor instance.
 */
package app.api.request;

import app.error.CardParam;
import app.error.Labeled;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AuthRequestKey implements Labeled {
    AT_KIND,
    NINSYO_PASSWD;

    @Override
    public String value() {
        return name();
    }

    private static final EnumEntries<AuthRequestKey> lookup = EnumEntriesKt.enumEntries(AuthRequestKey.values());

    private final static CardParam cardNoKey = CardParam.CARD_NO;

    /**
     * The only instance; its constructor is private, so callers reach cardNoKey through this
     * field.
     */
    public final static AuthRequestKeyAccessor accessor = new AuthRequestKeyAccessor();

    public final static class AuthRequestKeyAccessor {
        private AuthRequestKeyAccessor() {
        }
        public final CardParam getCardNoKey() { return cardNoKey; }
    }
}
