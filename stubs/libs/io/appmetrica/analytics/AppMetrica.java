/*
 * Stand-in for the AppMetrica analytics SDK (not served here, and an analytics service can't be
 * had): activation and events are accepted and sent nowhere.
 */
package io.appmetrica.analytics;

import android.app.Application;
import android.content.Context;

import java.util.Map;

public final class AppMetrica {
    private static AppMetricaConfig config;

    private AppMetrica() {
    }

    public static void activate(Context context, AppMetricaConfig appMetricaConfig) {
        config = appMetricaConfig;
    }

    public static void enableActivityAutoTracking(Application application) {
    }

    public static void reportEvent(String eventName) {
    }

    public static void reportEvent(String eventName, Map<String, ?> attributes) {
    }
}
