package app.util

import android.app.Notification
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import gb.cydatra.pro.App
import gb.cydatra.pro.ui.activity.HomeActivity
import gb.cydatra.pro.utils.gmsSmart.smartMessaging.MessagingService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Push messages: a push is shown as a notification that opens the home; a chat push is not shown. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private val app: App = ApplicationProvider.getApplicationContext()

    @Test
    fun aPushIsShownAsANotificationThatOpensTheHomeAndAChatPushIsNot() {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        MessagingService.onMessageReceived(app, mapOf("title" to "Акция", "text" to "Скидка 10%", "screen" to "catalog", "badge" to "3"))

        val notification = notifications.allNotifications.single()
        assertEquals("Акция", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(3, notification.number)
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
        assertEquals("catalog", intent.getStringExtra("screen"))

        MessagingService.onMessageReceived(app, mapOf("is_chat_push_message" to "true", "title" to "Чат"))
        assertEquals(1, notifications.allNotifications.size)
    }
}
