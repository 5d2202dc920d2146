/*
 * Stand-in for Yandex MapKit (the map SDK is not served here and renders with native code): the image of a placemark icon (a drawable id).
 * Plain state, no rendering.
 */
package com.yandex.runtime.image;

import android.content.Context;

public final class ImageProvider {
    private final int resourceId;

    private ImageProvider(int resourceId) {
        this.resourceId = resourceId;
    }

    public static ImageProvider fromResource(Context context, int resourceId) {
        return new ImageProvider(resourceId);
    }

    public int getResourceId() {
        return resourceId;
    }
}
