/*
 * Stand-in for Yandex MapKit (the map SDK is not served here and renders with native code): the listener of taps on the map's objects.
 * Plain state, no rendering.
 */
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

public interface MapObjectTapListener {
    boolean onMapObjectTap(MapObject mapObject, Point point);
}
