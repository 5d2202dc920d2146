/*
 * Stand-in for Yandex MapKit's placemark (the map SDK is not served here and renders with native
 * code): the type that ClientInteractor passes on to its marker listeners. The map screen's part
 * adds what its map calls.
 */
package com.yandex.mapkit.map;

public interface PlacemarkMapObject {
}
