/*
 * Stand-in for the chat library's entry point (the library and its chat server can't be had on this
 * host; the stand-in backend serves a chat server, backend.ChatEndpoints): registers this device's
 * push token with the chat server, and shows a chat push as a notification whose tap opens the chat
 * in the library's host (gb.smartchat.library.SmartChatActivity).
 * Only the members the app calls.
 */
package app.image2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.util.List;
import java.util.Map;

import app.store.StoreInfo;
import gb.smartchat.library.SmartChatActivity;
import io.reactivex.schedulers.Schedulers;

public final class ChatSdk {
    private static final String CHANNEL = "chat";

    /** The user's shops that the app handed last; the chat screens read them (ActivityComponent). */
    static List<StoreInfo> storeInfos = List.of();

    private ChatSdk() {
    }

    /** Registers this device's push token for the user's chat pushes with the chat server. */
    public static void registerDevice(String userId, String token, String type, String serverUrl) {
        ActivityComponentKt.chatRetrofit(serverUrl).create(ChatServer.class)
                .registerDevice(Map.of("user_id", userId, "token", token, "type", type))
                .subscribeOn(Schedulers.io())
                .subscribe(registered -> { }, error -> Log.w("ChatSdk", "the device can't be registered", error));
    }

    /**
     * Shows a chat message's notification (its chat_id, title and text); its tap opens that chat.
     * False for a push that names no chat.
     */
    public static boolean showPushNotification(Context context, ChatConfig config, String userId,
            List<StoreInfo> stores, Map<String, String> data, int icon, String serverUrl) {
        storeInfos = List.copyOf(stores);
        String chatId = data.get("chat_id");
        if (chatId == null) return false;
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Чат", NotificationManager.IMPORTANCE_HIGH));
        PendingIntent tap = PendingIntent.getActivity(context, chatId.hashCode(),
                SmartChatActivity.intent(context, Long.parseLong(chatId), userId, serverUrl),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(icon)
                .setContentTitle(data.get("title"))
                .setContentText(data.get("text"))
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build();
        manager.notify(CHANNEL, chatId.hashCode(), notification);
        return true;
    }
}
