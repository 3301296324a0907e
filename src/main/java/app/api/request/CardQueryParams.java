/*
 * Builds the card lookup form string by pairing the shared CARD_NO key with the wallet code and
 * the TUKA_ID key with the fixed value "001", joined by joinNonNull.
 */
package app.api.request;

import app.value.WalletCode;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import app.error.FormatUtilKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class CardQueryParams {
    private CardQueryParams() {
    }

    public static String buildCardQueryParams(WalletCode wCode) {
        Intrinsics.checkNotNullParameter(wCode, "wCode");
        return FormatUtilKt.joinNonNull(CollectionsKt.listOf(TuplesKt.to(CardIdRequestKey.accessor.getCardNoKey(), wCode.getValue()), TuplesKt.to(CardIdRequestKey.accessor.getTukaIdKey(), "001")));
    }
}
