/*
 * Image view that scales its drawable by one uniform factor to cover the padded content area, so
 * any overflow is cut off at the right or bottom. The matrix scale type lets updateMatrix set the
 * transform itself, and it is recomputed on frame changes and after every layout.
 */
package gb.cydatra.pro.ui.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class TopCropImageView extends AppCompatImageView {

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScaleType();
    }

    private void initScaleType() {
        // MATRIX scale type makes the view draw with setImageMatrix instead of a built-in fit
        // mode.
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    // scales the drawable to cover the view, anchored at the top-left corner
    private void updateMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }

        Matrix matrix = getImageMatrix();
        float scaleFactor, scaleX, scaleY;
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int bitmapWidth = drawable.getIntrinsicWidth();
        int bitmapHeight = drawable.getIntrinsicHeight();

        // Cross-multiplied aspect comparison, free of division. Example: a 2000x1000 drawable in a
        // 1080x600 area gives 1,200,000 > 1,080,000, so scale 0.6 by height and width 1200
        // overflows right; 1000x1000 gives scale 1.08 by width and height 1080 overflows bottom.
        if (bitmapWidth * viewHeight > viewWidth * bitmapHeight) {
            scaleFactor = (float) viewHeight / (float) bitmapHeight;
        } else {
            scaleFactor = (float) viewWidth / (float) bitmapWidth;
        }
        scaleX = scaleFactor;
        scaleY = scaleFactor;

        // setScale resets any translation, which keeps the image pinned to the top-left corner.
        matrix.setScale(scaleX, scaleY);
        setImageMatrix(matrix);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // Recomputed before the new frame is applied as well as after layout.
        updateMatrix();
        return super.setFrame(l, t, r, b);
    }
}
