/*
 * Stand-in for the push messaging library's entry point (it sets up the device's push service,
 * Google's or Huawei's, which can't be had on this host): init() is accepted and no push token or
 * message ever arrives.
 */
package gb.cydatra.pro.utils.gmsSmart.smartMessaging;

import android.content.Context;

public final class MessagingService {
    private MessagingService() {
    }

    /** Sets up push messaging for the app; there is no push service here to register with. */
    public static void init(Context context) {
    }
}
