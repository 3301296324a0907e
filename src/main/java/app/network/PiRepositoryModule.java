/*
 * Injection provider that wraps a PiApi in a PiRepository together with the token store and
 * execution threads, and exposes it under the PiApi type.
 */
package app.network;

import app.core.ExecutionThreads;
import app.di.ServiceModule;
import app.inject.ProviderHelper;
import app.belletix.api.PiApi;
import app.repository.TokenRepository;

public abstract class PiRepositoryModule implements ServiceModule {
    public static PiApi providePiRepository(
            PiApi piApi,
            TokenRepository tokenRepository,
            ExecutionThreads executionThreads) {
        return ProviderHelper.requireNonNull(
                NetworkProvider.INSTANCE.createPiRepository(piApi, tokenRepository, executionThreads));
    }
}
