/*
 * Gets a one-time code for the current wallet. It calls lookupCard with that wallet, passes the
 * result through toApiResult, and maps the response to a OneTimeCode with CreateOneTimeCodeMapper,
 * which carries the caller's start time.
 */
package app.repository;

import app.api.request.CardLookupApi;
import app.api.request.WalletProvider;
import app.gateway.OneTimeCodeGateway;
import app.model.OneTimeCode;
import io.reactivex.Single;
import java.util.Date;
import jp.calterio.android.quocardpay.data.service.ApiResultMapperKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OneTimeCodeRepository implements OneTimeCodeGateway {
    private final CardLookupApi oneTimeCodeDataStore;
    private final WalletProvider walletCodeProvider;

    public OneTimeCodeRepository(WalletProvider walletCodeProvider, CardLookupApi oneTimeCodeDataStore) {
        Intrinsics.checkNotNullParameter(walletCodeProvider, "walletCodeProvider");
        Intrinsics.checkNotNullParameter(oneTimeCodeDataStore, "oneTimeCodeDataStore");
        this.walletCodeProvider = walletCodeProvider;
        this.oneTimeCodeDataStore = oneTimeCodeDataStore;
    }

    @Override
    public Single getOneTimeCode(Date startTime) {
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        // A new mapper per call carries this startTime into the conversion.
        Function1 mapper = new CreateOneTimeCodeMapper(startTime);
        // The current wallet is resolved when the method runs, not when the Single is subscribed.
        Single oneTimeCode = ApiResultMapperKt.toApiResult(this.oneTimeCodeDataStore.lookupCard(this.walletCodeProvider.requireCurrentWallet())).map(o -> applyMapper(mapper, o));
        Intrinsics.checkNotNullExpressionValue(oneTimeCode, "map(...)");
        return oneTimeCode;
    }

    /**
     * Casts the Function1 result so RxJava's map gets a typed OneTimeCode.
     */
    private static final OneTimeCode applyMapper(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (OneTimeCode) tmp0.invoke(p0);
    }
}
