/*
 * Wraps the three Canvas.quickReject overloads, each returning true when the shape lies wholly
 * outside the current clip. In that case drawing it can be skipped.
 */
package canvas;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

final class QuickRejectChecks {
    public static final QuickRejectChecks INSTANCE = new QuickRejectChecks();

    private QuickRejectChecks() {
    }

    public final boolean quickRejectRect(Canvas canvas, float left, float top, float right, float bottom) {
        return canvas.quickReject(left, top, right, bottom);
    }

    public final boolean quickRejectPath(Canvas canvas, Path path) {
        return canvas.quickReject(path);
    }

    public final boolean quickRejectRectF(Canvas canvas, RectF rect) {
        return canvas.quickReject(rect);
    }
}
