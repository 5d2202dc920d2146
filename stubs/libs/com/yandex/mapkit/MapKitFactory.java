/*
 * Stand-in for Yandex MapKit's entry point (the map SDK is not served here and renders with native
 * code): keeps the API key that App sets. The map screen's part adds what its map calls.
 */
package com.yandex.mapkit;

public final class MapKitFactory {
    private static String apiKey;

    private MapKitFactory() {
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }
}
