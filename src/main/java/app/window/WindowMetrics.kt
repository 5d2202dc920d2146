/*
 * Holds a window's bounds together with a display density, and compares instances by both values.
 */
package app.window

import android.graphics.Rect
import geometry.Bounds

class WindowMetrics(private val bounds: Bounds, private val density: Float) {

    /**
     * Lets callers pass an Android Rect, which is converted into Bounds before storage.
     */
    constructor(bounds: Rect, density: Float) : this(Bounds(bounds), density)

    fun getBounds(): Rect {
        return bounds.toRect()
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        // Requires the exact class, so a null or any other type returns false before the cast
        // below.
        if (obj?.javaClass != WindowMetrics::class.java) {
            return false
        }
        obj as WindowMetrics
        if (bounds != obj.bounds) {
            return false
        }
        return density == obj.density
    }

    override fun hashCode(): Int {
        var result = bounds.hashCode()
        // Combines the same two fields that equals compares, using the usual multiply-by-31 step,
        // so equal metrics hash alike.
        result = 31 * result + density.hashCode()
        return result
    }

    override fun toString(): String {
        return "WindowMetrics(_bounds=" + bounds + ", " + "density=" + density + ')'
    }
}
