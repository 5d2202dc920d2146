/*
 * Forwards each call one-to-one to the matching android.graphics.Canvas method through a single
 * shared INSTANCE. The class holds no state, and the private constructor keeps INSTANCE the only
 * object. It covers Z toggling, colour fills with a BlendMode or a packed long colour, double
 * round rects, render nodes and MeasuredText runs.
 */
package canvas;

import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.RenderNode;
import android.graphics.text.MeasuredText;

final class CanvasCalls {
    public static final CanvasCalls INSTANCE = new CanvasCalls();

    private CanvasCalls() {
    }

    /**
     * Pair each call with a later enableZ; Canvas requires the two to match.
     */
    public final void disableZ(Canvas canvas) {
        canvas.disableZ();
    }

    public final void drawColorWithMode(Canvas canvas, int color, BlendMode mode) {
        canvas.drawColor(color, mode);
    }

    /**
     * The long overload takes a packed ColorLong, not an ARGB int, so passing an int colour here
     * picks the wrong encoding.
     */
    public final void drawColorLong(Canvas canvas, long color) {
        canvas.drawColor(color);
    }

    public final void drawColorLongWithMode(Canvas canvas, long color, BlendMode mode) {
        canvas.drawColor(color, mode);
    }

    public final void drawDoubleRoundRect(Canvas canvas, RectF outer, float outerRadiusX, float outerRadiusY, RectF inner, float innerRadiusX, float innerRadiusY, Paint paint) {
        canvas.drawDoubleRoundRect(outer, outerRadiusX, outerRadiusY, inner, innerRadiusX, innerRadiusY, paint);
    }

    /**
     * Canvas expects each radii array to hold 8 values, x and y for each of the four corners.
     */
    public final void drawDoubleRoundRectArrays(Canvas canvas, RectF outer, float[] outerRadii, RectF inner, float[] innerRadii, Paint paint) {
        canvas.drawDoubleRoundRect(outer, outerRadii, inner, innerRadii, paint);
    }

    public final void drawRenderNodeCall(Canvas canvas, RenderNode renderNode) {
        canvas.drawRenderNode(renderNode);
    }

    /**
     * start and end must lie inside contextStart and contextEnd, which give the shaper the
     * surrounding text.
     */
    public final void drawMeasuredTextRun(Canvas canvas, MeasuredText measuredText, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, Paint paint) {
        canvas.drawTextRun(measuredText, start, end, contextStart, contextEnd, x, y, isRtl, paint);
    }

    public final void enableZ(Canvas canvas) {
        canvas.enableZ();
    }
}
