/*
 * Supplies access tokens per auth kind as one-value RxJava streams, reusing a held token when it
 * can and requesting a new one otherwise. getToken puts off all work until subscription on the
 * injected scheduler. buildTokenStream then either clears the TokenCache and fetches, or asks the
 * cache, which falls back to the fetch stream when it has no token. A successful fetch writes its
 * token back into the cache, so the next non-forced call for the same kind skips the request.
 */
package app.repository;

import app.api.request.ResultCode;
import app.api.request.PassWordProvider;
import app.api.request.TokenApi;
import app.api.request.WalletProvider;
import app.auth.AccessToken;
import app.wallet.AuthPassword;
import app.value.WalletCode;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import jp.calterio.android.quocardpay.data.service.ApiResultMapperKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CachedTokenRepository implements TokenRepository {
    private final TokenApi tokenDataStore;
    private final Scheduler tokenSingleScheduler;
    /**
     * Created per repository instance, so all getToken calls on this instance share its tokens,
     * while other instances keep their own.
     */
    private final TokenCache tokenCache;
    private final WalletProvider wCodeProvider;
    private final PassWordProvider wPWProvider;

    public CachedTokenRepository(TokenApi tokenDataStore, WalletProvider wCodeProvider, PassWordProvider wPWProvider, Scheduler tokenSingleScheduler) {
        Intrinsics.checkNotNullParameter(tokenDataStore, "tokenDataStore");
        Intrinsics.checkNotNullParameter(wCodeProvider, "wCodeProvider");
        Intrinsics.checkNotNullParameter(wPWProvider, "wPWProvider");
        Intrinsics.checkNotNullParameter(tokenSingleScheduler, "tokenSingleScheduler");
        this.tokenDataStore = tokenDataStore;
        this.wCodeProvider = wCodeProvider;
        this.wPWProvider = wPWProvider;
        this.tokenSingleScheduler = tokenSingleScheduler;
        this.tokenCache = new TokenCache();
    }

    /**
     * Static accessor that the local TokenStoreConsumer in fetchTokenStream uses to reach the
     * private cache.
     */
    public static final TokenCache getTokenCache(CachedTokenRepository cachedTokenRepository) {
        return cachedTokenRepository.tokenCache;
    }

    public static final class TokenCache {
        /**
         * The initial capacity is the number of ResultCode constants.
         */
        private final HashMap<ResultCode, AccessToken> tokenMap = new LinkedHashMap(ResultCode.values().length);

        /**
         * The map reference is wrapped, not its contents, so the lookup sees the map as it is at
         * subscription. Example: after store(A0002, t1), getOrFetch(A0002, s) emits t1 and never
         * subscribes to s, while any other kind finds nothing, gets the empty token and switches
         * to s.
         */
        public final Observable getOrFetch(ResultCode authKind, Observable ifNotCachedTokenStream) {
            Intrinsics.checkNotNullParameter(authKind, "authKind");
            Intrinsics.checkNotNullParameter(ifNotCachedTokenStream, "ifNotCachedTokenStream");
            Function1 lookup = new TokenCacheLookup(authKind);
            Observable cachedToken = Single.just(tokenMap).toObservable().map(o -> applyLookup(lookup, o));
            Function1 selector = new TokenStreamSelector(ifNotCachedTokenStream);
            return cachedToken.flatMap(o -> applySelector(selector, o));
        }

        // Only the most recently stored token is kept.
        public final void store(ResultCode authKind, AccessToken accessToken) {
            Intrinsics.checkNotNullParameter(authKind, "authKind");
            Intrinsics.checkNotNullParameter(accessToken, "token");
            // Clearing first evicts a token of any other kind; storing kind B after kind A leaves
            // only B, so a later non-forced A request fetches again.
            tokenMap.clear();
            tokenMap.put(authKind, accessToken);
        }

        public final void clear() {
            tokenMap.clear();
        }

        /**
         * This adapter and applySelector let RxJava's map and flatMap call a Kotlin Function1 and
         * cast its untyped result.
         */
        private static final AccessToken applyLookup(Function1 tmp0, Object p0) {
            Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
            return (AccessToken) tmp0.invoke(p0);
        }

        private static final ObservableSource applySelector(Function1 tmp0, Object p0) {
            Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
            return (ObservableSource) tmp0.invoke(p0);
        }
    }

    @Override
    public Single getToken(ResultCode kind, AtomicBoolean forceRefresh) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(forceRefresh, "forceRefresh");
        // defer reads forceRefresh and the cache only at subscription, and subscribeOn moves that
        // work onto tokenSingleScheduler. singleOrError turns the one-item Observable into a
        // Single and errors if the stream ends empty or with more than one item.
        Single token = Observable.defer(() -> buildTokenStream(forceRefresh, this, kind)).subscribeOn(this.tokenSingleScheduler).singleOrError();
        Intrinsics.checkNotNullExpressionValue(token, "singleOrError(...)");
        return token;
    }

    private static final ObservableSource buildTokenStream(AtomicBoolean atomicBoolean, CachedTokenRepository cachedTokenRepository, ResultCode authKind) {
        Intrinsics.checkNotNullParameter(atomicBoolean, "$forceRefresh");
        Intrinsics.checkNotNullParameter(cachedTokenRepository, "this$0");
        Intrinsics.checkNotNullParameter(authKind, "$kind");
        // The flag is only read here, so every subscription forces a fetch while it stays true.
        if (atomicBoolean.get()) {
            // Clearing before the fetch means a failed forced fetch leaves no token cached for any
            // kind.
            cachedTokenRepository.tokenCache.clear();
            return fetchTokenStream(cachedTokenRepository, authKind);
        }
        // fetchTokenStream is called even on a cache hit, so for A0002 the wallet and password
        // providers are read anyway; the cache subscribes to the fetch stream only on a miss.
        return cachedTokenRepository.tokenCache.getOrFetch(authKind, fetchTokenStream(cachedTokenRepository, authKind));
    }

    /**
     * On success doOnSuccess stores the token under authKind before it reaches the subscriber; on
     * error nothing is stored.
     */
    private static final Observable fetchTokenStream(CachedTokenRepository cachedTokenRepository, ResultCode authKind) {
        Single requestToken = cachedTokenRepository.requestToken(authKind);
        // Local class that captures the repository and authKind so the success hook can write to
        // the cache; super(1) gives the arity of Kotlin's Lambda.
        final class TokenStoreConsumer extends Lambda implements Function1 {
            TokenStoreConsumer() {
                super(1);
            }

            public final void accept(AccessToken accessToken) {
                getTokenCache(cachedTokenRepository).store(authKind, accessToken);
            }

            @Override
            public Object invoke(Object o) {
                accept((AccessToken) o);
                return Unit.INSTANCE;
            }
        }

        Function1 invoke = new TokenStoreConsumer();
        Observable tokens = requestToken.doOnSuccess(o -> invokeConsumer(invoke, o)).toObservable();
        Intrinsics.checkNotNullExpressionValue(tokens, "toObservable(...)");
        return tokens;
    }

    private static final void invokeConsumer(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Picks credentials by kind, calls tokenDataStore.requestToken, passes the result through
     * toSimpleApiResult and maps the response to an AccessToken with RequestTokenMapper.
     */
    private Single requestToken(ResultCode authKind) {
        // Only A0002 authenticates with the wallet's own credentials.
        Pair<WalletCode, AuthPassword> create;
        switch (authKind) {
            case A0002:
                // Runs at subscription of getToken, because this method is reached from inside
                // defer.
                create = TuplesKt.to(wCodeProvider.requireCurrentWallet(), wPWProvider.getPassword());
                break;
            default:
                // Every other kind sends null for both the wallet code and the password.
                create = TuplesKt.to(null, null);
                break;
        }
        WalletCode walletCode = create.component1();
        AuthPassword passWord = create.component2();

        Single token = ApiResultMapperKt.toSimpleApiResult(tokenDataStore.requestToken(authKind, walletCode, passWord)).map(o -> applyMapper(RequestTokenMapper.instance, o));
        Intrinsics.checkNotNullExpressionValue(token, "map(...)");
        return token;
    }

    private static final AccessToken applyMapper(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (AccessToken) tmp0.invoke(p0);
    }
}
