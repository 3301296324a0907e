/*
 * Reads the push notification enabled flag from NotificationStatusProvider and maps the Boolean
 * into a PushNotificationResponse with the shared PushNotificationMapper. Errors from fetchEnabled
 * pass through the map unchanged.
 */
package app.usecase;

import io.reactivex.Single;

import app.core.ExecutionThreads;
import app.core.ThreadedSingleUseCase;
import app.core.UseCase;
import app.repository.NotificationStatusProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PushNotificationUseCase extends ThreadedSingleUseCase {

    /**
     * Holds one flag. equals compares that flag, and hashCode gives 1 for true and 0 for false.
     */
    public static final class PushNotificationResponse implements UseCase.ResponseValue {
        private final boolean isEnabled;

        public PushNotificationResponse(boolean isEnabled) {
            this.isEnabled = isEnabled;
        }

        public final boolean isEnabled() {
            return this.isEnabled;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PushNotificationResponse)) {
                return false;
            }
            return this.isEnabled == ((PushNotificationResponse) obj).isEnabled;
        }

        @Override
        public int hashCode() {
            int enabled = this.isEnabled ? 1 : 0;
            return enabled != 0 ? 1 : enabled;
        }

        @Override
        public String toString() {
            return "Response(isEnabled=" + this.isEnabled + ")";
        }
    }

    /**
     * Only fetchEnabled is called on it.
     */
    private final NotificationStatusProvider pushNotificationRepository;

    public PushNotificationUseCase(NotificationStatusProvider pushNotificationRepository, ExecutionThreads executionThreads) {
        super(executionThreads);
        Intrinsics.checkNotNullParameter(pushNotificationRepository, "pushNotificationRepository");
        Intrinsics.checkNotNullParameter(executionThreads, "executionThreads");
        this.pushNotificationRepository = pushNotificationRepository;
    }

    /**
     * Throws on a null mapper, then casts the mapper's result.
     */
    private static final PushNotificationResponse applyMapper(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (PushNotificationResponse) mapper.invoke(value);
    }

    @Override
    protected Single createSingle() {
        Single enabled = this.pushNotificationRepository.fetchEnabled();
        Function1 mapper = PushNotificationMapper.INSTANCE;
        Single response = enabled.map(value -> applyMapper(mapper, value));
        Intrinsics.checkNotNullExpressionValue(response, "map(...)");
        return response;
    }
}
