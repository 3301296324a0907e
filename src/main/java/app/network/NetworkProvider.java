/*
 * Singleton factory that wires the network layer. It builds OkHttp clients through ApiClientKt,
 * giving each service its own header set, and turns them into Retrofit services. The auth service
 * gets the Authorization variant and the Pi service the token variant, both with the default app
 * version. Nothing is cached, so each create call builds a separate client.
 */
package app.network;

import android.content.Context;

import app.api.request.DeviceIdProvider;
import app.auth.AuthApi;
import app.core.ExecutionThreads;
import app.error.NetworkStateChecker;
import app.belletix.api.PiApi;
import app.belletix.api.PiRepository;
import app.repository.TokenRepository;

import okhttp3.OkHttpClient;

public final class NetworkProvider {
    /**
     * The only instance, since the constructor is private.
     */
    public static final NetworkProvider INSTANCE = new NetworkProvider();

    public final NetworkStateChecker createNetworkChecker(Context context) {
        return new ContextNetworkChecker(context);
    }

    public final AuthApi createServiceApi(
            Context context,
            NetworkStateChecker networkStateChecker,
            DeviceIdProvider uuidProvider) {
        OkHttpClient okHttpClient = ApiClientKt.newClientBuilder(
                context,
                networkStateChecker,
                ApiClientKt.createAuthInterceptor$default(null, uuidProvider, 1, null)
        ).build();
        return ApiClientKt.newRetrofitBuilder()
                .client(okHttpClient)
                .build()
                .create(AuthApi.class);
    }

    public final PiApi createPiApi(
            Context context,
            NetworkStateChecker networkStateChecker,
            DeviceIdProvider uuidProvider) {
        OkHttpClient okHttpClient = ApiClientKt.newClientBuilder(
                context,
                networkStateChecker,
                ApiClientKt.createTokenInterceptor$default(null, uuidProvider, 1, null)
        ).build();
        return ApiClientKt.newRetrofitBuilder()
                .client(okHttpClient)
                .build()
                .create(PiApi.class);
    }

    /**
     * The declared return type is PiApi, so PiRepository must implement PiApi for this to compile;
     * the caller's PiApi becomes the repository's inner client.
     */
    public final PiApi createPiRepository(
            PiApi piApi,
            TokenRepository tokenRepository,
            ExecutionThreads executionThreads) {
        return new PiRepository(piApi, tokenRepository, executionThreads);
    }

    private NetworkProvider() {}
}
