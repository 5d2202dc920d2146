/*
 * Stand-in for Yandex MapKit (the map SDK is not served here and renders with native code): a collection of map objects; a removed object is no
 * longer valid. Tap listeners are kept (nothing taps here).
 * Plain state, no rendering.
 */
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

import java.util.ArrayList;
import java.util.List;

public class MapObjectCollection extends MapObject {
    private final List<MapObject> children = new ArrayList<>();
    private final List<MapObjectTapListener> tapListeners = new ArrayList<>();

    public PlacemarkMapObject addPlacemark(Point point) {
        return add(new PlacemarkMapObject(point));
    }

    public PlacemarkMapObject addPlacemark(Point point, ImageProvider image) {
        PlacemarkMapObject placemark = addPlacemark(point);
        placemark.setIcon(image);
        return placemark;
    }

    public MapObjectCollection addCollection() {
        return add(new MapObjectCollection());
    }

    public void remove(MapObject mapObject) {
        if (children.remove(mapObject)) {
            mapObject.valid = false;
        }
    }

    public void addTapListener(MapObjectTapListener listener) {
        tapListeners.add(listener);
    }

    public List<MapObject> getChildren() {
        return children;
    }

    private <T extends MapObject> T add(T mapObject) {
        mapObject.parent = this;
        children.add(mapObject);
        return mapObject;
    }
}
