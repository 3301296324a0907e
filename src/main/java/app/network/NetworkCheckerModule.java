/*
 * Injection provider for NetworkStateChecker; each call returns a new ContextNetworkChecker around
 * the given context, null-checked by ProviderHelper.
 */
package app.network;

import android.content.Context;

import app.di.ServiceModule;
import app.error.NetworkStateChecker;
import app.inject.ProviderHelper;

public abstract class NetworkCheckerModule implements ServiceModule {
    public static NetworkStateChecker provideNetworkChecker(Context context) {
        return ProviderHelper.requireNonNull(
                NetworkProvider.INSTANCE.createNetworkChecker(context));
    }
}
