/*
 * Package-private keys for MailAuthParams; each renders as its own name, so MAIL_ADDRESS and
 * MAIL_ADDR are two distinct wire keys.
 */
package app.api.request;

import app.error.Labeled;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum MailRequestKey implements Labeled {
    MAIL_ADDRESS,
    MAIL_ADDR,
    AT_CODE,
    NINSYO_PASSWD,
    KAIIN_BIKO2,
    KAIIN_BIKO3,
    KAIIN_BIKO5,
    MAIL_MAGAZINE_ADMIT_FLG1,
    MAIL_MAGAZINE_ADMIT_PROCESS1;

    @Override
    public String value() {
        return name();
    }

    private static final EnumEntries<MailRequestKey> lookup = EnumEntriesKt.enumEntries(MailRequestKey.values());
}
