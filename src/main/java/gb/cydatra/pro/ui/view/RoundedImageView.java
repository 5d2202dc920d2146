/*
 * An image view that clips everything it draws to a rounded rectangle covering the whole view. The
 * corner radius is recomputed from the width on every size change.
 */
package gb.cydatra.pro.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint({"AppCompatCustomView"})
public class RoundedImageView extends ImageView {
    private final Path path = new Path();
    private RectF bounds;
    private float radius;

    public RoundedImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        configureLayer();
    }

    private void configureLayer() {
        // Drawing goes through a software layer, on which the clip path in onDraw is applied.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    protected void onDraw(Canvas canvas) {
        // The path is reset on each draw so that rectangles from earlier frames do not pile up.
        this.path.reset();
        // Uses bounds and radius, which onSizeChanged sets once the view has a size.
        this.path.addRoundRect(this.bounds, this.radius, this.radius, Path.Direction.CW);
        canvas.clipPath(this.path);
        super.onDraw(canvas);
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bounds cover the full view; with a 200 px width, the radius below comes to 16 px.
        this.bounds = new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
        // Corner radius is 8% of the view width.
        this.radius = (((float) getWidth()) * 8.0f) / 100.0f;
    }
}
