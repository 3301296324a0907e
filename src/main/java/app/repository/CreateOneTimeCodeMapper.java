/*
 * Turns a one-time-code response into a OneTimeCode stamped with a start time fixed at
 * construction.
 */
package app.repository;

import app.model.OneTimeCode;
import java.util.Date;
import jp.calterio.android.quocardpay.data.datastore.response.CreateOneTimeCodeResponse;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CreateOneTimeCodeMapper extends Lambda implements Function1 {
    /**
     * Start time passed to toOneTimeCode for every response this instance maps;
     * OneTimeCodeRepository makes one per call.
     */
    final Date $startTime;

    CreateOneTimeCodeMapper(Date date) {
        super(1);
        this.$startTime = date;
    }

    public final OneTimeCode invoke(CreateOneTimeCodeResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.toEntity().toOneTimeCode($startTime);
    }

    @Override
    public Object invoke(Object o) {
        return invoke((CreateOneTimeCodeResponse) o);
    }
}
