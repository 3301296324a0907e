package app.repository;

import android.content.Context;
import androidx.core.app.NotificationManagerCompat;
import app.gateway.NotificationStatusGateway;
import g7.o_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reports whether the user allows notifications for this app.
 */
public final class NotificationStatusProvider implements NotificationStatusGateway {
    private final Context context;

    public NotificationStatusProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public o_2 areNotificationsEnabled() {
        // The value is read once at call time and wrapped in just, so a subscriber does not see
        // later changes to the setting.
        o_2 k = o_2.k(NotificationManagerCompat.from(this.context).areNotificationsEnabled());
        Intrinsics.checkNotNullExpressionValue(k, "just(...)");
        return k;
    }
}
