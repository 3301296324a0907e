/*
 * Fetches the user's UserInfo from UserRepository and wraps it in a UserInfoResponse once the
 * returned Single is subscribed. The shared UserResponseMapper instance does the wrapping, reached
 * through mapToResponse, so buildUseCaseSingle only assembles the chain and starts no work itself.
 */
package app.usecase;

import app.core.ExecutionThreads;
import app.core.SingleUseCase;
import app.core.UseCase;
import app.model.UserInfo;
import app.repository.UserRepository;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GetUserInfoUseCase extends SingleUseCase {
    private final UserRepository userRepository;

    public GetUserInfoUseCase(UserRepository userRepository, ExecutionThreads executionThreads) {
        super(executionThreads);
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(executionThreads, "executionThreads");
        this.userRepository = userRepository;
    }

    /**
     * Casts the mapper's result; the cast holds because UserResponseMapper.toResponse only builds
     * UserInfoResponse.
     */
    private static final UserInfoResponse mapToResponse(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (UserInfoResponse) function.invoke(value);
    }

    @Override
    protected Single buildUseCaseSingle() {
        Single userSingle = this.userRepository.getUserInfo();
        // One stateless instance is reused by every chain this use case builds.
        Function1 mapper = UserResponseMapper.INSTANCE;
        Single single = userSingle.map(userInfo -> GetUserInfoUseCase.mapToResponse(mapper, userInfo));
        Intrinsics.checkNotNullExpressionValue(single, "map(...)");
        return single;
    }

    /**
     * Holds the fetched UserInfo; equality, hash and text form all delegate to it, so two
     * responses compare equal whenever their UserInfo values do.
     */
    public static final class UserInfoResponse implements UseCase.ResponseValue {
        private final UserInfo userInfo;

        public UserInfoResponse(UserInfo userInfo) {
            Intrinsics.checkNotNullParameter(userInfo, "userInfo");
            this.userInfo = userInfo;
        }

        public final UserInfo getUserInfo() {
            return this.userInfo;
        }

        public String toString() {
            return "Response(userInfo=" + this.userInfo + ")";
        }

        public int hashCode() {
            return this.userInfo.hashCode();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UserInfoResponse)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.userInfo, ((UserInfoResponse) other).userInfo)) {
                return false;
            }
            return true;
        }
    }
}
