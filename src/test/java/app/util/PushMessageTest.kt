package app.util

import testing.StandInApp
import testing.pointAppAtBackend
import android.app.Notification
import android.app.NotificationManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import gb.cydatra.pro.R
import gb.cydatra.pro.ui.activity.HomeActivity
import gb.cydatra.pro.utils.gmsSmart.smartMessaging.MessagingService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.until
import java.time.Duration

/** Push messages: a push is shown as a notification whose tap opens the home on its screen; a chat push is not shown. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest : StandInApp({ pointAppAtBackend(app, backend) }) {
    @Test
    fun aPushIsShownAsANotificationThatOpensItsScreenAndAChatPushIsNot() {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        MessagingService.onMessageReceived(app, mapOf("title" to "Акция", "text" to "Скидка 10%", "badge" to "3",
            "pushdata" to """{"ИмяОкна": "Корзина", "Источник": "promo"}"""))

        val notification = notifications.allNotifications.single()
        assertEquals("Акция", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(3, notification.number)
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
        // A tap opens the home on the push's screen.
        val tabs = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get().findViewById<BottomNavigationView>(R.id.bottomNavigation)
        until(Duration.ofMillis(100)) { tabs.selectedItemId == R.id.tabCartId }

        MessagingService.onMessageReceived(app, mapOf("is_chat_push_message" to "true", "title" to "Чат"))
        assertEquals(1, notifications.allNotifications.size)
    }
}
