/*
 * Stand-in for the push messaging library's entry point (it sets up the device's push service,
 * Google's or Huawei's, which can't be had on this host): init() is accepted and no push token
 * arrives; a message that the push service would deliver is handed to the app's handler as the
 * library does (app.util.PushNotifierKt: a chat push to the chat, any other shown as a notification).
 */
package gb.cydatra.pro.utils.gmsSmart.smartMessaging;

import android.content.Context;

import app.util.PushNotifierKtKt;
import gb.cydatra.pro.App;

import java.util.Map;
import java.util.Random;

public final class MessagingService {
    private MessagingService() {
    }

    /** Sets up push messaging for the app; there is no push service here to register with. */
    public static void init(Context context) {
    }

    /** A push message as the push service delivers it (its data payload). */
    public static void onMessageReceived(Context context, Map<String, String> data) {
        App app = (App) context.getApplicationContext();
        PushNotifierKtKt.handlePushMessage(data, app.getComponent().getSecond().getChatInteractor(), new Random(), app);
    }
}
