/*
 * Stand-in for Yandex MapKit's entry point (the map SDK is not served here and renders with native
 * code): keeps the API key that App sets and the SDK instance that the map screen starts.
 */
package com.yandex.mapkit;

public final class MapKitFactory {
    private static String apiKey;
    private static MapKit instance;

    private MapKitFactory() {
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public static void initialize(android.content.Context context) {
        if (instance == null) {
            instance = new MapKit();
        }
    }

    public static MapKit getInstance() {
        if (instance == null) {
            throw new IllegalStateException("MapKitFactory.initialize was not called");
        }
        return instance;
    }
}
