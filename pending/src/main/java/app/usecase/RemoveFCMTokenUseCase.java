package app.usecase;

import app.api.request.WalletProvider;
import app.core.ExecutionThreads;
import app.core.SingleRequestUseCase;
import app.core.UseCase;
import app.repository.UserRepository;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * Clears the push token the server holds for the current wallet (the card memo reset that
 * UserRepository.saveWalletCode sends), so a logged-out device gets no more push messages.
 */
public final class RemoveFCMTokenUseCase extends SingleRequestUseCase {
    private final UserRepository userRepository;
    private final WalletProvider walletProvider;

    public RemoveFCMTokenUseCase(UserRepository userRepository, WalletProvider walletProvider, ExecutionThreads executionThreads) {
        super(executionThreads);
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(walletProvider, "walletProvider");
        this.userRepository = userRepository;
        this.walletProvider = walletProvider;
    }

    @Override
    protected Single createUseCase() {
        // Deferred, so a missing wallet fails the Single instead of the caller.
        return Single.defer(() -> userRepository.saveWalletCode(walletProvider.requireCurrentWallet())
                .toSingle(() -> UseCase.EmptyResponseValue.INSTANCE));
    }
}
