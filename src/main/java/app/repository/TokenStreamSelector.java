/*
 * Chooses the token source after a cache lookup: the fallback stream when the lookup gave the
 * empty token, otherwise a one-item stream of the cached token.
 */
package app.repository;

import app.auth.AccessToken;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TokenStreamSelector extends Lambda implements Function1 {
    final Observable $ifNotCachedTokenStream;

    TokenStreamSelector(Observable ifNotCachedTokenStream) {
        super(1);
        this.$ifNotCachedTokenStream = ifNotCachedTokenStream;
    }

    public final ObservableSource invoke(AccessToken it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The check uses equals, so any token equal to the empty one, even one that was stored,
        // triggers the fallback fetch.
        return Intrinsics.areEqual(it, AccessToken.Companion.empty()) ? this.$ifNotCachedTokenStream : Observable.just(it);
    }

    @Override
    public Object invoke(Object o) {
        return invoke((AccessToken) o);
    }
}
