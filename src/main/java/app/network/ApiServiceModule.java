/*
 * Dependency-injection entry point that supplies the AuthApi: it delegates to NetworkProvider and
 * rejects a null result through ProviderHelper.
 */
package app.network;

import android.content.Context;

import app.api.request.DeviceIdProvider;
import app.auth.AuthApi;
import app.di.ServiceModule;
import app.error.NetworkStateChecker;
import app.inject.ProviderHelper;

public abstract class ApiServiceModule implements ServiceModule {
    public static AuthApi provideServiceApi(
            Context context,
            NetworkStateChecker networkStateChecker,
            DeviceIdProvider uuidProvider) {
        // Each call builds a new OkHttp client and Retrofit service.
        return ProviderHelper.requireNonNull(
                NetworkProvider.INSTANCE.createServiceApi(context, networkStateChecker, uuidProvider));
    }
}
