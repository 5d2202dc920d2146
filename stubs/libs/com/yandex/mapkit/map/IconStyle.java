/*
 * Stand-in for Yandex MapKit (the map SDK is not served here and renders with native code): a placemark icon's style (its rotation type).
 * Plain state, no rendering.
 */
package com.yandex.mapkit.map;

public class IconStyle {
    private RotationType rotationType;

    public IconStyle setRotationType(RotationType rotationType) {
        this.rotationType = rotationType;
        return this;
    }

    public RotationType getRotationType() {
        return rotationType;
    }
}
