/*
 * Stand-in for Yandex MapKit (the map SDK is not served here and renders with native code): a camera move's animation (type and duration).
 * Plain state, no rendering.
 */
package com.yandex.mapkit;

public final class Animation {
    public enum Type { SMOOTH, LINEAR }

    private final Type type;
    private final float duration;

    public Animation(Type type, float duration) {
        this.type = type;
        this.duration = duration;
    }

    public Type getType() {
        return type;
    }

    public float getDuration() {
        return duration;
    }
}
