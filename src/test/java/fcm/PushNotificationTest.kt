package fcm

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.zendevex.tvasports.MainActivity
import com.zendevex.tvasports.fcm.FirebaseMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Push notifications: the app's messaging service, given a message, posts a notification whose tap opens
// MainActivity marked as coming from a notification.
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun receivedMessageIsShownAndOpensMainActivity() {
        val service = Robolectric.setupService(FirebaseMessagingService::class.java)
        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com")
                .setMessageId("m1")
                .addData("title", "But!")
                .addData("body", "Les Harfangs mènent 1 à 0")
                .build()
        )

        val manager = service.getSystemService(NotificationManager::class.java)
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("But!", posted.extras.getString(Notification.EXTRA_TITLE))
        val intent = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        assertTrue(intent.getBooleanExtra("INTENT_IS_COMING_FROM_NOTIFICATION", false))
    }
}
