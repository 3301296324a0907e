/*
 * Turns a value-lookup response into a QuoValue, handing the requested code fixed at construction
 * to the entity conversion.
 */
package app.repository;

import app.model.QuoValue;
import app.model.QuoValueCode;
import jp.calterio.android.quocardpay.data.datastore.response.FindOneQuoValueResponse;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FindQuoValueMapper extends Lambda implements Function1 {
    /**
     * Code that was looked up; QuoValueLookupRepository builds a new mapper for each request.
     */
    final QuoValueCode $qCode;

    FindQuoValueMapper(QuoValueCode quoValueCode) {
        super(1);
        this.$qCode = quoValueCode;
    }

    public final QuoValue invoke(FindOneQuoValueResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.toEntity($qCode).toQuoValue();
    }

    @Override
    public Object invoke(Object o) {
        return invoke((FindOneQuoValueResponse) o);
    }
}
