/*
 * Fetches the launch message from RemoteConfigRepository and maps the emitted string into a
 * LaunchMessageResponse with the shared LaunchMessageMapper. createSingle only wires up this map,
 * so errors from the repository pass through unchanged.
 */
package app.usecase;

import io.reactivex.Single;

import app.core.ExecutionThreads;
import app.core.ThreadedSingleUseCase;
import app.core.UseCase;
import app.repository.RemoteConfigRepository;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LaunchMessageUseCase extends ThreadedSingleUseCase {

    /**
     * Unlike the mapper, this constructor accepts null, and equals, hashCode and toString all
     * handle a null message.
     */
    public static final class LaunchMessageResponse implements UseCase.ResponseValue {
        private final String launchMessage;

        public LaunchMessageResponse(String launchMessage) {
            this.launchMessage = launchMessage;
        }

        public final String getLaunchMessage() {
            return this.launchMessage;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LaunchMessageResponse)) {
                return false;
            }
            LaunchMessageResponse launchMessageResponse = (LaunchMessageResponse) obj;
            return Intrinsics.areEqual(this.launchMessage, launchMessageResponse.launchMessage);
        }

        /**
         * A null message hashes to 0, which agrees with equals, since areEqual treats two nulls as
         * equal.
         */
        @Override
        public int hashCode() {
            String message = this.launchMessage;
            if (message == null) {
                return 0;
            }
            return message.hashCode();
        }

        @Override
        public String toString() {
            return "Response(launchMessage=" + this.launchMessage + ")";
        }
    }

    private final RemoteConfigRepository remoteConfigRepository;

    public LaunchMessageUseCase(RemoteConfigRepository remoteConfigRepository, ExecutionThreads executionThreads) {
        super(executionThreads);
        Intrinsics.checkNotNullParameter(remoteConfigRepository, "remoteConfigRepository");
        Intrinsics.checkNotNullParameter(executionThreads, "executionThreads");
        this.remoteConfigRepository = remoteConfigRepository;
    }

    /**
     * Throws on a null mapper, then casts whatever the mapper returns.
     */
    private static final LaunchMessageResponse applyMapper(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (LaunchMessageResponse) mapper.invoke(value);
    }

    @Override
    protected Single createSingle() {
        Single launchMessage = this.remoteConfigRepository.getLaunchMessage();
        // The same stateless instance is reused on every call.
        Function1 mapper = LaunchMessageMapper.INSTANCE;
        Single response = launchMessage.map(value -> applyMapper(mapper, value));
        Intrinsics.checkNotNullExpressionValue(response, "map(...)");
        return response;
    }
}
