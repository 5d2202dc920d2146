/*
 * Stand-in for Yandex MapKit (the map SDK is not served here and renders with native code): the SDK instance that the map screen starts and stops with its view.
 * Plain state, no rendering.
 */
package com.yandex.mapkit;

public class MapKit {
    private boolean started;

    public void onStart() {
        started = true;
    }

    public void onStop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
