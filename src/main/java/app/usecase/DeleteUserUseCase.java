/*
 * Deletes the user through UserRepository, passing the date from the DateProvider, and turns the
 * completion into a Single that emits the shared EmptyResponseValue. The date is read when
 * createUseCase runs, not when the Single is subscribed.
 */
package app.usecase;

import io.reactivex.Single;

import app.core.DateProvider;
import app.core.ExecutionThreads;
import app.core.SingleRequestUseCase;
import app.core.UseCase;
import app.repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteUserUseCase extends SingleRequestUseCase {
    private final UserRepository userRepository;
    private final DateProvider today;

    public DeleteUserUseCase(UserRepository userRepository, DateProvider dateProvider, ExecutionThreads executionThreads) {
        super(executionThreads);
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(dateProvider, "today");
        Intrinsics.checkNotNullParameter(executionThreads, "executionThreads");
        this.userRepository = userRepository;
        this.today = dateProvider;
    }

    private static final UseCase.EmptyResponseValue emptyResponse() {
        return UseCase.EmptyResponseValue.INSTANCE;
    }

    @Override
    protected Single createUseCase() {
        // The empty response is emitted only if deleteUser completes; an error from it becomes the
        // Single's error.
        Single response = this.userRepository.deleteUser(this.today.invoke()).toSingle(() -> emptyResponse());
        Intrinsics.checkNotNullExpressionValue(response, "toSingle(...)");
        return response;
    }
}
