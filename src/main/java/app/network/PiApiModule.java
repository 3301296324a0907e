/*
 * Injection provider for PiApi: it delegates to NetworkProvider.createPiApi, which builds a client
 * with the token headers, and rejects a null result through ProviderHelper.
 */
package app.network;

import android.content.Context;

import app.api.request.DeviceIdProvider;
import app.di.ServiceModule;
import app.error.NetworkStateChecker;
import app.inject.ProviderHelper;
import app.belletix.api.PiApi;

public abstract class PiApiModule implements ServiceModule {
    public static PiApi providePiApi(
            Context context,
            NetworkStateChecker networkStateChecker,
            DeviceIdProvider uuidProvider) {
        return ProviderHelper.requireNonNull(
                NetworkProvider.INSTANCE.createPiApi(context, networkStateChecker, uuidProvider));
    }
}
