/*
 * Stand-in for Yandex MapKit (the map SDK is not served here and renders with native code): a point by latitude and longitude.
 * Plain state, no rendering.
 */
package com.yandex.mapkit.geometry;

public final class Point {
    private final double latitude;
    private final double longitude;

    public Point(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
