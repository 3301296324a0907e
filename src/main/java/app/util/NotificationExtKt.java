/*
 * Creates notification channels on demand and builds notifications through a configuring function.
 */
package app.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class NotificationExtKt {
    public static final boolean isChannelMissing(NotificationManager manager, String chId) {
        // A null manager or a null channel list counts as not missing, so createChannelIfMissing
        // then does nothing.
        if (manager == null) {
            return false;
        }
        List<NotificationChannel> channels = manager.getNotificationChannels();
        if (channels == null) {
            return false;
        }
        for (NotificationChannel channel : channels) {
            // Channels match by id only; their name and importance are not compared.
            if (Objects.equals(channel.getId(), chId)) {
                return false;
            }
        }
        return true;
    }

    public static final void createChannelIfMissing(NotificationManager manager, String chId, int importance) {
        if (!isChannelMissing(manager, chId)) {
            return;
        }
        ChannelCompatKt.ensureChannelSupport();
        // The id doubles as the channel name that the user sees.
        NotificationChannel channel = new NotificationChannel(chId, chId, importance);
        // manager is non-null here, because isChannelMissing returns false for null.
        manager.createNotificationChannel(channel);
    }

    public static final Notification buildNotification(
            Context context,
            String chId,
            Function1<? super NotificationCompat.Builder, Unit> f) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, chId);
        // The callback configures the builder in place, and its return value is ignored.
        f.invoke(builder);
        return builder.build();
    }
}
