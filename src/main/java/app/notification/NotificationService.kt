package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.nurun.tva_sports.R

/**
 * Shows each received message as a notification that opens the app's launch intent. Topics are
 * subscribed by the main activity, so a new token needs nothing sent from here.
 */
abstract class NotificationService : FirebaseMessagingService() {

    /** Drawable resource id of the small icon. */
    abstract val notificationIcon: Int

    /** Colour resource id of the notification's accent. */
    abstract val notificationColor: Int

    abstract fun createLaunchIntent(): Intent

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d(TAG, "Messaging token refreshed")
    }

    /**
     * The title and body come from the message's notification part, else from its data under the
     * same keys. A message with neither shows nothing.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val title = message.notification?.title ?: message.data[KEY_TITLE]
        val body = message.notification?.body ?: message.data[KEY_BODY]
        if (title == null && body == null) return

        val manager = getSystemService(NotificationManager::class.java) ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // Read by the main activity to tell a launch from a notification.
        val launchIntent = createLaunchIntent().putExtra(INTENT_IS_COMING_FROM_NOTIFICATION, true)
        val contentIntent = PendingIntent.getActivity(
            this, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(notificationIcon)
            .setColor(ContextCompat.getColor(this, notificationColor))
            .setContentTitle(title)
            .setContentText(body)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        // Each message gets its own id, so a new one does not replace the one before.
        manager.notify((message.messageId ?: message.sentTime.toString()).hashCode(), notification)
    }

    companion object {
        private const val TAG = "NotificationService"
        private const val CHANNEL_ID = "push_notifications"
        private const val KEY_TITLE = "title"
        private const val KEY_BODY = "body"
        const val INTENT_IS_COMING_FROM_NOTIFICATION = "INTENT_IS_COMING_FROM_NOTIFICATION"
    }
}
