package app.util

import testing.StandInApp
import testing.pointAppAtBackend
import testing.signInWithShop
import testing.texts
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import gb.smartchat.library.SmartChatActivity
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

/** Push messages: a push is shown as a notification whose tap opens the home on its screen; a chat push, one that opens its chat. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest : StandInApp({ pointAppAtBackend(app, backend) }) {
    @Test
    fun aPushIsShownAsANotificationThatOpensItsScreen() {
        // The shadow keeps every notification posted through the manager.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // pushdata is a JSON string naming the screen to open; badge arrives as a string and
        // becomes the notification's number 3.
        MessagingService.onMessageReceived(app, mapOf("title" to "Акция", "text" to "Скидка 10%", "badge" to "3",
            "pushdata" to """{"ИмяОкна": "Корзина", "Источник": "promo"}"""))

        val notification = notifications.allNotifications.single()
        assertEquals("Акция", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(3, notification.number)
        // savedIntent is the Intent inside the PendingIntent, which Robolectric keeps for
        // inspection.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
        // A tap opens the home on the push's screen.
        val tabs = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get().findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // The cart tab must become selected within 100 ms after setup.
        until(Duration.ofMillis(100)) { tabs.selectedItemId == R.id.tabCartId }
    }

    @Test
    fun aChatPushIsShownAndItsTapOpensTheChatWhereATypedMessageIsSent() {
        // Signed in with a shop before the chat push arrives.
        signInWithShop(app, backend)
        // The push service's token, and the chat library's server pointed at the stand-in's.
        app.getSharedPreferences("push_token", Context.MODE_PRIVATE).edit().putString("push_token", "device-1").commit()
        System.setProperty("smartchat.server", backend.baseUrl())
        try {
            // is_chat_push_message marks a chat push; chat_id 1 is the chat whose messages are
            // later read under key 1L.
            MessagingService.onMessageReceived(app, mapOf("is_chat_push_message" to "true", "chat_id" to "1",
                "title" to "Чат магазина", "text" to "Ваш заказ собран."))
            val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
            // Waits for both the notification and the chat backend's record of the stored push
            // token.
            until { notifications.allNotifications.isNotEmpty() && backend.store.chatDevices["UserId"] == "device-1" }
            val notification = notifications.allNotifications.single()
            assertEquals("Ваш заказ собран.", notification.extras.getString(Notification.EXTRA_TEXT))

            // Its tap opens the chat in the chat library's host, with the chat's two messages.
            val chat = Robolectric.buildActivity(SmartChatActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
            until { texts(chat.window.decorView).containsAll(listOf("Чат магазина", "Здравствуйте! Чем помочь?", "Ваш заказ собран.")) }
            val root = chat.window.decorView as ViewGroup
            // Depth-first search that returns the first view of the given type, the root included,
            // or null when there is none.
            fun <T : View> find(type: Class<T>, root: View): T? = if (type.isInstance(root)) type.cast(root)
                else (root as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(type, group.getChildAt(it)) } }
            // The first EditText and the first Button found are used as the message field and the
            // send button.
            find(EditText::class.java, root)!!.setText("Привезите к 10:00")
            find(Button::class.java, root)!!.performClick()
            // Three messages: the two already there plus the one just sent, both on screen and on
            // the backend.
            until { texts(root).contains("Привезите к 10:00") && backend.store.chatMessages[1L]!!.size == 3 }
            assertEquals(listOf("Здравствуйте! Чем помочь?", "Ваш заказ собран.", "Привезите к 10:00"),
                backend.store.chatMessages[1L]!!.map { it["text"] })
        } finally {
            // Cleared even when an assertion fails, because system properties outlive the test.
            System.clearProperty("smartchat.server")
        }
    }
}
