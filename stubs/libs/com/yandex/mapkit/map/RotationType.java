/*
 * Stand-in for Yandex MapKit (the map SDK is not served here and renders with native code): whether a placemark icon turns with its direction.
 * Plain state, no rendering.
 */
package com.yandex.mapkit.map;

public enum RotationType { NO_ROTATION, ROTATE }
