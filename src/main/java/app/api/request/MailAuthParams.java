/*
 * Builds the mail sign-up form strings keyed by MailRequestKey and joined with joinNonNull. One
 * holds just MAIL_ADDRESS; the other holds the address under MAIL_ADDR plus the code, password,
 * fixed flags, push token and consent.
 */
package app.api.request;

import app.error.FormatUtilKt;
import app.model.Acceptance;
import app.model.NonRegisteredMailAddress;
import app.value.AuthCode;
import app.wallet.AuthPassword;
import app.value.PushDeviceToken;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class MailAuthParams {
    private MailAuthParams() {
    }

    public static String buildMailParams(NonRegisteredMailAddress mailAddress) {
        Intrinsics.checkNotNullParameter(mailAddress, "mailAddress");
        return FormatUtilKt.joinNonNull(CollectionsKt.listOf(TuplesKt.to(MailRequestKey.MAIL_ADDRESS, mailAddress.getValue())));
    }

    public static String buildMemberParams(NonRegisteredMailAddress mailAddress, AuthCode authCode, AuthPassword passWord, PushDeviceToken pushDeviceToken, Acceptance acceptance) {
        Intrinsics.checkNotNullParameter(mailAddress, "mailAddress");
        Intrinsics.checkNotNullParameter(authCode, "authCode");
        Intrinsics.checkNotNullParameter(passWord, "passWord");
        Intrinsics.checkNotNullParameter(acceptance, "acceptance");
        // listOfNotNull keeps all eight pairs, since a Kotlin Pair is never null; only the
        // KAIIN_BIKO5 value can be null, when no push token is given. KAIIN_BIKO2, KAIIN_BIKO3 and
        // MAIL_MAGAZINE_ADMIT_PROCESS1 are literals, and MAIL_MAGAZINE_ADMIT_FLG1 is "1" or "0"
        // from getCampaignInfoReceive().
        return FormatUtilKt.joinNonNull(CollectionsKt.listOfNotNull(
                TuplesKt.to(MailRequestKey.MAIL_ADDR, mailAddress.getValue()),
                TuplesKt.to(MailRequestKey.AT_CODE, authCode.getValue()),
                TuplesKt.to(MailRequestKey.NINSYO_PASSWD, passWord.getValue()),
                TuplesKt.to(MailRequestKey.KAIIN_BIKO2, "1"),
                TuplesKt.to(MailRequestKey.KAIIN_BIKO3, "1"),
                TuplesKt.to(MailRequestKey.KAIIN_BIKO5, pushDeviceToken != null ? pushDeviceToken.getValue() : null),
                TuplesKt.to(MailRequestKey.MAIL_MAGAZINE_ADMIT_FLG1, acceptance.getCampaignInfoReceive() ? "1" : "0"),
                TuplesKt.to(MailRequestKey.MAIL_MAGAZINE_ADMIT_PROCESS1, "01")));
    }
}
