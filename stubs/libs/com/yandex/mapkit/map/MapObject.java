/*
 * Stand-in for Yandex MapKit (the map SDK is not served here and renders with native code): an object on the map: its collection, validity and user data.
 * Plain state, no rendering.
 */
package com.yandex.mapkit.map;

public class MapObject {
    MapObjectCollection parent;
    boolean valid = true;
    private Object userData;

    public MapObjectCollection getParent() {
        return parent;
    }

    public boolean isValid() {
        return valid;
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }
}
