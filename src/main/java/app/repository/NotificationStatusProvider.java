/*
 * Reports whether the app's notifications are enabled, through NotificationManagerCompat on the
 * stored Context.
 */
package app.repository;

import android.content.Context;
import androidx.core.app.NotificationManagerCompat;
import app.gateway.NotificationStatusGateway;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationStatusProvider implements NotificationStatusGateway {
    private final Context context;

    public NotificationStatusProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public Single fetchEnabled() {
        // Single.just captures the value now, so resubscribing repeats it instead of checking
        // again.
        Single enabled = Single.just(NotificationManagerCompat.from(this.context).areNotificationsEnabled());
        Intrinsics.checkNotNullExpressionValue(enabled, "just(...)");
        return enabled;
    }
}
