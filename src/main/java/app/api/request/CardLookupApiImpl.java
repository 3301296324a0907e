/*
 * Implements the lookup by sending the CARD_NO and TUKA_ID form string from CardQueryParams,
 * wrapped in an OkHttp RequestBody, to piApi.createOneTimeCode with an empty map.
 */
package app.api.request;

import app.belletix.api.PiApi;
import io.reactivex.Single;
import app.value.WalletCode;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.RequestBody;

public final class CardLookupApiImpl implements CardLookupApi {
    private final PiApi piApi;

    public CardLookupApiImpl(PiApi piApi) {
        Intrinsics.checkNotNullParameter(piApi, "piApi");
        this.piApi = piApi;
    }

    @Override
    public Single lookupCard(WalletCode wCode) {
        Intrinsics.checkNotNullParameter(wCode, "wCode");
        // The Single from PiApi is returned as is; no mapping or error handling happens here.
        return piApi.createOneTimeCode(MapsKt.emptyMap(), RequestBody.Companion.create(CardQueryParams.buildCardQueryParams(wCode), PiApi.Companion.getDefaultOptions()));
    }
}
