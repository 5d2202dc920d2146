/*
 * Draws a shaped text run on a Canvas through one shared INSTANCE. The two methods differ only in
 * text source and range form: the CharSequence variant takes start and end offsets, the char array
 * variant takes an index and a count.
 */
package canvas;

import android.graphics.Canvas;
import android.graphics.Paint;

final class TextRunDrawer {
    public static final TextRunDrawer INSTANCE = new TextRunDrawer();

    private TextRunDrawer() {
    }

    public final void drawTextRun(Canvas canvas, CharSequence text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, Paint paint) {
        canvas.drawTextRun(text, start, end, contextStart, contextEnd, x, y, isRtl, paint);
    }

    /**
     * Here the range is index plus count, so end offset 12 from index 5 is count 7.
     */
    public final void drawCharTextRun(Canvas canvas, char[] text, int index, int count, int contextIndex, int contextCount, float x, float y, boolean isRtl, Paint paint) {
        canvas.drawTextRun(text, index, count, contextIndex, contextCount, x, y, isRtl, paint);
    }
}
