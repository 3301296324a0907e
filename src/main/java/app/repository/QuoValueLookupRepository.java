/*
 * Looks up a value by its QuoValueCode. findByQCode fetches the response, toApiResult handles it,
 * and FindQuoValueMapper turns it into a QuoValue, passing the requested code on to toEntity.
 */
package app.repository;

import app.api.request.ValueCodeDataStore;
import app.gateway.QuoValueGateway;
import app.model.QuoValue;
import app.model.QuoValueCode;
import io.reactivex.Single;
import jp.calterio.android.quocardpay.data.service.ApiResultMapperKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class QuoValueLookupRepository implements QuoValueGateway {
    private final ValueCodeDataStore quoValueDataStore;

    public QuoValueLookupRepository(ValueCodeDataStore quoValueDataStore) {
        Intrinsics.checkNotNullParameter(quoValueDataStore, "quoValueDataStore");
        this.quoValueDataStore = quoValueDataStore;
    }

    @Override
    public Single getQuoValue(QuoValueCode qCode) {
        Intrinsics.checkNotNullParameter(qCode, "qCode");
        // Built per call so the conversion receives the code that was asked for.
        Function1 mapper = new FindQuoValueMapper(qCode);
        Single quoValue =
                ApiResultMapperKt.toApiResult(this.quoValueDataStore.findByQCode(qCode))
                    .map(o -> applyMapper(mapper, o));
        Intrinsics.checkNotNullExpressionValue(quoValue, "map(...)");
        return quoValue;
    }

    /**
     * Casts the Function1 result so RxJava's map gets a typed QuoValue.
     */
    private static final QuoValue applyMapper(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (QuoValue) tmp0.invoke(p0);
    }
}
