/*
 * Finds the cached token for one auth kind, fixed at construction, inside the map that
 * TokenCache.getOrFetch supplies.
 */
package app.repository;

import app.api.request.ResultCode;
import app.auth.AccessToken;
import java.util.HashMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TokenCacheLookup extends Lambda implements Function1 {
    final ResultCode $authKind;

    TokenCacheLookup(ResultCode authKind) {
        super(1);
        this.$authKind = authKind;
    }

    public final AccessToken lookupToken(HashMap it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Object obj = it.get(this.$authKind);
        // An absent key yields AccessToken.Companion.empty(), which TokenStreamSelector then
        // treats as a cache miss.
        return obj == null ? AccessToken.Companion.empty() : (AccessToken) obj;
    }

    @Override
    public Object invoke(Object o) {
        return lookupToken((HashMap) o);
    }
}
