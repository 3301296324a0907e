/*
 * Converts a new-token response to an AccessToken through toToken; a shared instance is the last
 * map step of CachedTokenRepository.requestToken.
 */
package app.repository;

import app.auth.AccessToken;
import jp.calterio.android.quocardpay.data.datastore.response.RequestNewTokenResponse;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RequestTokenMapper extends Lambda implements Function1 {
    public static final RequestTokenMapper instance = new RequestTokenMapper();

    RequestTokenMapper() {
        super(1);
    }

    public final AccessToken invoke(RequestNewTokenResponse res) {
        Intrinsics.checkNotNullParameter(res, "res");
        return res.toToken();
    }

    @Override
    public Object invoke(Object o) {
        // Casts to RequestNewTokenResponse, so input of any other type throws ClassCastException.
        return invoke((RequestNewTokenResponse) o);
    }
}
