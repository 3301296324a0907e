/*
 * Builds the history query form string: CARD_NO, KENSU and the sort key always, plus a start date
 * and a start time when a base time is given.
 */
package app.api.request;

import java.util.ArrayList;
import java.util.Date;

import app.error.FormatUtilKt;
import app.util.DateExtKt;
import app.value.WalletCode;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class HistoryQueryBuilder {
    private HistoryQueryBuilder() {
    }

    public static String buildHistoryQuery(WalletCode wCode, Date baseTime) {
        Intrinsics.checkNotNullParameter(wCode, "wCode");
        // The list is mutable so the optional from-date and from-time pairs can be appended; KENSU
        // "999" and sort "1" are fixed.
        ArrayList params = CollectionsKt.arrayListOf(
                TuplesKt.to(HistoryRequestKey.accessor.getCardNoKey(), wCode.getValue()),
                TuplesKt.to(HistoryRequestKey.KENSU, "999"),
                TuplesKt.to(HistoryRequestKey.accessor.getSortJokenKey(), "1")
        );
        // A null baseTime sends no start bound. Otherwise the same instant is split into yyyyMMdd
        // and HHmmss, eight and six digits.
        if (baseTime != null) {
            params.add(TuplesKt.to(HistoryRequestKey.TORIHIKI_BI_FROM, DateExtKt.formatDate(baseTime, "yyyyMMdd")));
            params.add(TuplesKt.to(HistoryRequestKey.TORIHIKI_TIME_FROM, DateExtKt.formatDate(baseTime, "HHmmss")));
        }
        return FormatUtilKt.joinNonNull(params);
    }
}
