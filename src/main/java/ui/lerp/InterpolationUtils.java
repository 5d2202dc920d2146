/*
 * Helpers for combining paints during interpolation, reducing a color's alpha, and falling back
 * from NaN floats.
 */
package ui.lerp;

import J1.h1_2;

import h1.h0_2;
import h1.r0_2;
import h1.t0_2;

public abstract class InterpolationUtils {
    /**
     * Returns start as it is unless it is NaN; only then is default_ invoked and its Number result
     * used.
     */
    public static final float lerpOrDefault(float start, Oa.a_2 default_) {
        return resolveNaN(start, default_);
    }

    public static final Paint lerpPaint(Paint start, Paint stop, float fraction) {
        // If neither paint is a BrushPaint, the two colors are combined by t0_2.h and wrapped as a
        // solid paint.
        if (!(start instanceof BrushPaint) && !(stop instanceof BrushPaint)) {
            return Paint.companion.solid(t0_2.h(start.getColor(), stop.getColor(), 
                    fraction));
        }
        // If both are brushes, the brushes go through h1_2.d and the alphas through a2.d_2.b, and
        // the two results form one paint.
        if (start instanceof BrushPaint && stop instanceof BrushPaint) {
            return Paint.companion.create(
                    (h0_2) h1_2.d(((BrushPaint) start).getBrush(), ((BrushPaint) stop).getBrush(), 
                            fraction),
                    a2.d_2.b(((BrushPaint) start).getAlpha(), ((BrushPaint) stop).getAlpha(), 
                            fraction)
            );
        }
        // If exactly one side is a brush, the paints themselves go to h1_2.d and the result is
        // cast to Paint.
        return (Paint) h1_2.d(start, stop, fraction);
    }

    public static final long applyAlpha(long color, float alpha) {
        // mask 14 keeps red, green and blue at their defaults so only alpha is replaced
        return (Float.isNaN(alpha) || alpha >= 1.0F)
                ? color
                : r0_2.l(color, r0_2.o(color) * alpha, 0.0F, 0.0F,
                        0.0F, 14, null);
    }

    private static final float resolveNaN(float value, Oa.a_2 default_) {
        if (Float.isNaN(value)) {
            return ((Number) default_.invoke()).floatValue();
        } else {
            return value;
        }
    }
}
