package jp.calterio.android.quocardpay.push

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import app.util.NotificationExtKt
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import jp.calterio.android.quocardpay.R
import jp.calterio.android.quocardpay.presenter.launch.LaunchActivity

/**
 * Receives the push messages of Firebase Cloud Messaging and posts each as a notification. A tap on it starts the
 * launcher with the message's "deeplink", which the launch screen routes.
 */
class PushMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        val manager = getSystemService(NotificationManager::class.java)
        val channel = getString(R.string.push_notification_channel)
        // The channel is created only when missing, so every message may call this. A notification
        // posted to a missing channel is not shown.
        NotificationExtKt.createChannelIfMissing(manager, channel, NotificationManager.IMPORTANCE_DEFAULT)
        // Each notification keeps its own link: its id is also the request code of its tap.
        val id = System.currentTimeMillis().toInt()
        val tap = Intent(this, LaunchActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("deeplink", message.data["deeplink"])
        // With a shared request code, the system would hand back the earlier PendingIntent with
        // its old extras, because FLAG_IMMUTABLE does not replace them.
        val open = PendingIntent.getActivity(this, id, tap, PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationExtKt.buildNotification(this, channel) {
            it.setSmallIcon(R.drawable.logo)
                .setContentTitle(message.notification?.title)
                .setContentText(message.notification?.body)
                .setContentIntent(open)
                .setAutoCancel(true)
        }
        manager.notify(id, notification)
    }
}
