/*
 * Builds the form strings for card requests: each method lists key/value pairs keyed by
 * CardRequestKey, every one starting with CARD_NO from the wallet code, and joins them with
 * FormatUtilKt.joinNonNull. The class is abstract with a private constructor, so it only serves
 * its static builders.
 */
package app.api.request;

import java.util.Date;

import app.model.Acceptance;
import app.value.PushDeviceToken;
import app.value.WalletCode;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.error.FormatUtilKt;
import app.util.DateExtKt;

public abstract class CardParams {
    private CardParams() {
    }

    public static String buildCardRegistrationParams(WalletCode wCode, Date today) {
        Intrinsics.checkNotNullParameter(wCode, "wCode");
        Intrinsics.checkNotNullParameter(today, "today");
        // Only CARD_NO and TAIKAI_BI vary; CARD_KBN, KAIIN_BIKO5 and KAIIN_STS are constant
        // literals, and TAIKAI_BI is today formatted as yyyyMMdd, eight digits with the year
        // first.
        return FormatUtilKt.joinNonNull(CollectionsKt.listOf(TuplesKt.to(CardRequestKey.CARD_NO, wCode.getValue()), TuplesKt.to(CardRequestKey.CARD_KBN, "00000001"), TuplesKt.to(CardRequestKey.KAIIN_BIKO5, ""), TuplesKt.to(CardRequestKey.KAIIN_STS, "1"), TuplesKt.to(CardRequestKey.TAIKAI_BI, DateExtKt.formatDate(today, "yyyyMMdd"))));
    }

    public static String buildCardIdParams(WalletCode wCode) {
        Intrinsics.checkNotNullParameter(wCode, "wCode");
        return FormatUtilKt.joinNonNull(CollectionsKt.listOf(TuplesKt.to(CardRequestKey.CARD_NO, wCode.getValue())));
    }

    public static String buildCardMemoResetParams(WalletCode wCode) {
        Intrinsics.checkNotNullParameter(wCode, "wCode");
        // KAIIN_BIKO5 is sent as the empty string, the same slot that buildPushTokenParams fills
        // with the push token.
        return FormatUtilKt.joinNonNull(CollectionsKt.listOf(TuplesKt.to(CardRequestKey.CARD_NO, wCode.getValue()), TuplesKt.to(CardRequestKey.KAIIN_BIKO5, "")));
    }

    public static String buildMailMagazineParams(WalletCode wCode, Acceptance acceptance) {
        Intrinsics.checkNotNullParameter(wCode, "wCode");
        Intrinsics.checkNotNullParameter(acceptance, "acceptance");
        // MAIL_MAGAZINE_ADMIT_FLG1 is "1" when getCampaignInfoReceive() is true and "0" otherwise;
        // MAIL_MAGAZINE_ADMIT_PROCESS1 is always "01".
        return FormatUtilKt.joinNonNull(CollectionsKt.listOf(TuplesKt.to(CardRequestKey.CARD_NO, wCode.getValue()), TuplesKt.to(CardRequestKey.MAIL_MAGAZINE_ADMIT_FLG1, acceptance.getCampaignInfoReceive() ? "1" : "0"), TuplesKt.to(CardRequestKey.MAIL_MAGAZINE_ADMIT_PROCESS1, "01")));
    }

    public static String buildPushTokenParams(WalletCode wCode, PushDeviceToken token) {
        Intrinsics.checkNotNullParameter(wCode, "wCode");
        Intrinsics.checkNotNullParameter(token, "pushDeviceToken");
        return FormatUtilKt.joinNonNull(CollectionsKt.listOf(TuplesKt.to(CardRequestKey.CARD_NO, wCode.getValue()), TuplesKt.to(CardRequestKey.KAIIN_BIKO5, token.getValue())));
    }
}
