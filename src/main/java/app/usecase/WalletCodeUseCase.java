/*
 * Sends the current wallet from WalletProvider to UserRepository.sendWalletCode and turns the
 * completion into a Single of the shared EmptyResponseValue. requireCurrentWallet is called when
 * createUseCase runs, before the returned Single is subscribed.
 */
package app.usecase;

import io.reactivex.Single;

import app.api.request.WalletProvider;
import app.core.ExecutionThreads;
import app.core.SingleRequestUseCase;
import app.core.UseCase;
import app.repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class WalletCodeUseCase extends SingleRequestUseCase {
    private final UserRepository userRepository;
    private final WalletProvider walletCode;

    public WalletCodeUseCase(UserRepository userRepository, WalletProvider walletProvider, ExecutionThreads executionThreads) {
        super(executionThreads);
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(walletProvider, "walletCode");
        Intrinsics.checkNotNullParameter(executionThreads, "executionThreads");
        this.userRepository = userRepository;
        this.walletCode = walletProvider;
    }

    private static final UseCase.EmptyResponseValue emptyResponse() {
        return UseCase.EmptyResponseValue.INSTANCE;
    }

    @Override
    protected Single createUseCase() {
        // The empty response is emitted only if sendWalletCode completes; its error becomes the
        // Single's error.
        Single response = this.userRepository.sendWalletCode(this.walletCode.requireCurrentWallet()).toSingle(() -> emptyResponse());
        Intrinsics.checkNotNullExpressionValue(response, "toSingle(...)");
        return response;
    }
}
