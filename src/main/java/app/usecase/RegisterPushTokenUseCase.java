package app.usecase;

import app.core.ExecutionThreads;
import app.core.ThreadedUseCase;
import app.core.UseCase;

import g7.o_2;

import gb.s_2;

import push.PushDeviceToken;

import repository.UserRepository;

/**
 * Registers a push device token for the user and replies with an empty response once that
 * completes.
 */
public final class RegisterPushTokenUseCase extends ThreadedUseCase {
    private final UserRepository userRepository;

    public RegisterPushTokenUseCase(UserRepository userRepository, ExecutionThreads executionThreads) {
        super(executionThreads);
        s_2.f(userRepository, "userRepository");
        s_2.f(executionThreads, "executionThreads");
        this.userRepository = userRepository;
    }

    /**
     * Shared empty response; carries no data, only signals success.
     */
    private static final UseCase.EmptyResponseValue emptyResponse() {
        return UseCase.EmptyResponseValue.INSTANCE;
    }

    @Override
    public o_2 execute(UseCase.RequestValues request) {
        return runRegistration((RegisterPushTokenRequest) request);
    }

    protected o_2 runRegistration(RegisterPushTokenRequest registerPushTokenRequest) {
        s_2.f(registerPushTokenRequest, "requestValue");
        // Converts the completion into a single holding the empty response; a registration failure
        // propagates as an error.
        o_2 single = this.userRepository.registerPushToken(registerPushTokenRequest.getPushDeviceToken()).i(() -> emptyResponse());
        s_2.e(single, "toSingle(...)");
        return single;
    }

    /**
     * Request carrying the device token; the token must be non-null.
     */
    public static final class RegisterPushTokenRequest implements UseCase.RequestValues {
        private final PushDeviceToken pushDeviceToken;

        public RegisterPushTokenRequest(PushDeviceToken pushDeviceToken) {
            s_2.f(pushDeviceToken, "pushDeviceToken");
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
            if (!s_2.a(this.pushDeviceToken, other.pushDeviceToken)) {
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
