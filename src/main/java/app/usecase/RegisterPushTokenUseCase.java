/*
 * Sends the device's push token to the user repository and reports completion as an empty
 * response. execute casts the request and passes it to runRegistration, which turns the
 * repository's registration call into a Single that emits the shared EmptyResponseValue once
 * registration completes.
 */
package app.usecase;

import app.core.ExecutionThreads;
import app.core.ThreadedUseCase;
import app.core.UseCase;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import app.value.PushDeviceToken;

import app.repository.UserRepository;

public final class RegisterPushTokenUseCase extends ThreadedUseCase {
    private final UserRepository userRepository;

    public RegisterPushTokenUseCase(UserRepository userRepository, ExecutionThreads executionThreads) {
        super(executionThreads);
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(executionThreads, "executionThreads");
        this.userRepository = userRepository;
    }

    /**
     * Returns the same shared instance each time, so every successful registration emits an
     * identical value.
     */
    private static final UseCase.EmptyResponseValue emptyResponse() {
        return UseCase.EmptyResponseValue.INSTANCE;
    }

    /**
     * Accepts only RegisterPushTokenRequest; other request types fail with ClassCastException.
     */
    @Override
    public Single execute(UseCase.RequestValues request) {
        return runRegistration((RegisterPushTokenRequest) request);
    }

    protected Single runRegistration(RegisterPushTokenRequest registerPushTokenRequest) {
        Intrinsics.checkNotNullParameter(registerPushTokenRequest, "requestValue");
        // toSingle supplies the empty response only when the registration call completes; if the
        // call fails, the error reaches the subscriber and no response is produced.
        Single single = this.userRepository.registerPushToken(registerPushTokenRequest.getPushDeviceToken()).toSingle(() -> emptyResponse());
        Intrinsics.checkNotNullExpressionValue(single, "toSingle(...)");
        return single;
    }

    /**
     * Request carrying the token to register; equality and hash depend only on the token, and a
     * null token is rejected on construction.
     */
    public static final class RegisterPushTokenRequest implements UseCase.RequestValues {
        private final PushDeviceToken pushDeviceToken;

        public RegisterPushTokenRequest(PushDeviceToken pushDeviceToken) {
            Intrinsics.checkNotNullParameter(pushDeviceToken, "pushDeviceToken");
            this.pushDeviceToken = pushDeviceToken;
        }

        public final PushDeviceToken getPushDeviceToken() {
            return this.pushDeviceToken;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof RegisterPushTokenRequest)) {
                return false;
            }
            RegisterPushTokenRequest other = (RegisterPushTokenRequest) o;
            if (!Intrinsics.areEqual(this.pushDeviceToken, other.pushDeviceToken)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.pushDeviceToken.hashCode();
        }

        @Override
        public String toString() {
            return "Request(pushDeviceToken=" + this.pushDeviceToken + ")";
        }
    }
}
