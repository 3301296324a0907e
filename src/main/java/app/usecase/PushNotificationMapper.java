/*
 * Stateless function, shared through INSTANCE, that wraps the enabled flag in a
 * PushNotificationResponse for PushNotificationUseCase.
 */
package app.usecase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PushNotificationMapper extends Lambda implements Function1 {
    public static final PushNotificationMapper INSTANCE = new PushNotificationMapper();

    PushNotificationMapper() {
        super(1);
    }

    /**
     * The null check runs before unboxing, so a null Boolean fails with the check's exception
     * rather than during unboxing.
     */
    public final PushNotificationUseCase.PushNotificationResponse map(Boolean bool) {
        Intrinsics.checkNotNullParameter(bool, "it");
        return new PushNotificationUseCase.PushNotificationResponse(bool.booleanValue());
    }

    @Override
    public Object invoke(Object value) {
        return map((Boolean) value);
    }
}
