/*
 * Passes start, stop and fraction to a2.d_2.b and returns that value after Clamp.clamp.
 */
package ui.lerp;

public abstract class FloatInterpolator {
    public static final float lerp(float start, float stop, float fraction) {
        return Clamp.clamp(a2.d_2.b(start, stop, fraction));
    }
}
