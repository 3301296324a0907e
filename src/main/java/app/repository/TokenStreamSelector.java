package app.repository;

import app.auth.AccessToken;
import g7.i_2;
import g7.l_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Picks the network fetch on a cache miss, or the cached token otherwise.
 */
final class TokenStreamSelector extends Lambda implements Function1 {
    final i_2 $ifNotCachedTokenStream;

    TokenStreamSelector(i_2 ifNotCachedTokenStream) {
        super(1);
        this.$ifNotCachedTokenStream = ifNotCachedTokenStream;
    }

    public final l_2 invoke(AccessToken it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Tokens are compared with areEqual (equals), so any token equal to empty() triggers a
        // fetch.
        return Intrinsics.areEqual(it, AccessToken.Companion.empty()) ? this.$ifNotCachedTokenStream : i_2.u(it);
    }

    @Override
    public Object invoke(Object o) {
        return invoke((AccessToken) o);
    }
}
