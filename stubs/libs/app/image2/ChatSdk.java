/*
 * Stand-in for the chat library's entry point (its chat server and push handling can't be had on
 * this host): there is no chat server to register a device
 * with, and a chat push shows nothing.
 * Only the members the app calls.
 */
package app.image2;

import android.content.Context;

import java.util.List;
import java.util.Map;

import app.store.StoreInfo;

public final class ChatSdk {
    private ChatSdk() {
    }

    /** Would register this device's push token with the chat server; there is none here. */
    public static void registerDevice(String userId, String token, String type, String serverUrl) {
    }

    /** Would show a chat message's notification; there is no chat here, so none is shown. */
    public static boolean showPushNotification(Context context, ChatConfig config, String userId,
            List<StoreInfo> stores, Map<String, String> data, int icon, String serverUrl) {
        return false;
    }
}
