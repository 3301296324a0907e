/*
 * Builds the form strings that tie a mail address to a wallet code, keyed by MailAddressRequestKey
 * plus the shared CARD_NO key and joined by joinNonNull. The request builder and the confirm
 * builder each carry both the address and the wallet code.
 */
package app.api.request;

import app.model.NonRegisteredMailAddress;
import app.value.AuthCode;
import app.value.WalletCode;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.error.FormatUtilKt;

public abstract class MailParams {
    private MailParams() {
    }

    public static String buildMailRegistrationParams(NonRegisteredMailAddress mailAddress, WalletCode wCode) {
        Intrinsics.checkNotNullParameter(mailAddress, "mailAddress");
        Intrinsics.checkNotNullParameter(wCode, "wCode");
        // MAIL_ADDRESS_SBT is always "1" in the request step.
        return FormatUtilKt.joinNonNull(CollectionsKt.listOf(TuplesKt.to(MailAddressRequestKey.MAIL_ADDRESS, mailAddress.getValue()), TuplesKt.to(MailAddressRequestKey.accessor.getCardNoKey(), wCode.getValue()), TuplesKt.to(MailAddressRequestKey.MAIL_ADDRESS_SBT, "1")));
    }

    public static String buildMailAuthParams(NonRegisteredMailAddress mailAddress, AuthCode authCode, WalletCode wCode) {
        Intrinsics.checkNotNullParameter(mailAddress, "mailAddress");
        Intrinsics.checkNotNullParameter(authCode, "authCode");
        Intrinsics.checkNotNullParameter(wCode, "wCode");
        // The confirm step adds NINSYO_CODE from the auth code; listOfNotNull drops nothing here,
        // because each to() pair is non-null.
        return FormatUtilKt.joinNonNull(CollectionsKt.listOfNotNull(TuplesKt.to(MailAddressRequestKey.MAIL_ADDRESS, mailAddress.getValue()), TuplesKt.to(MailAddressRequestKey.NINSYO_CODE, authCode.getValue()), TuplesKt.to(MailAddressRequestKey.accessor.getCardNoKey(), wCode.getValue())));
    }
}
