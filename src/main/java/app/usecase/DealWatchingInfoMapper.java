/*
 * Fills in the deal count on a captured DealWatchingInfo and pairs that info with a captured
 * OneTimeCode to build a DealWatchingResponse. DealWatchingUseCase creates one of these per
 * fetched code and applies it to the deal lists that arrive.
 */
package app.usecase;

import java.util.List;

import app.model.DealWatchingInfo;
import app.model.OneTimeCode;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DealWatchingInfoMapper extends Lambda implements Function1 {
    final DealWatchingInfo $dealWatchingInfo;
    final OneTimeCode $oneTimeCode;

    DealWatchingInfoMapper(DealWatchingInfo dealWatchingInfo, OneTimeCode oneTimeCode) {
        super(1);
        this.$dealWatchingInfo = dealWatchingInfo;
        this.$oneTimeCode = oneTimeCode;
    }

    /**
     * Mutates the shared DealWatchingInfo: each call overwrites its deal size with the list's
     * size, so 3 deals set 3, and a later list would replace that count. Throws if the list or the
     * captured code is null.
     */
    public final DealWatchingUseCase.DealWatchingResponse map(List list) {
        Intrinsics.checkNotNullParameter(list, "it");
        this.$dealWatchingInfo.setDealSize(list.size());
        OneTimeCode oneTimeCode = this.$oneTimeCode;
        Intrinsics.checkNotNullExpressionValue(oneTimeCode, "$code");
        return new DealWatchingUseCase.DealWatchingResponse(oneTimeCode, this.$dealWatchingInfo);
    }

    @Override
    public Object invoke(Object value) {
        return map((List) value);
    }
}
