/*
 * Glide bitmap transformation that shrinks an image to fit the requested size without enlarging
 * it, then centers it on a bitmap taken from Glide's pool. All instances are equal and share one
 * cache key, so Glide treats any two as the same transformation.
 */
package gb.cydatra.pro.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class ReusableBitmapTransform extends BitmapTransformation {

    private static final byte[] idBytes = "gb.cydatra.pro.utils.ReUseBitmap".getBytes();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Fixed bytes make the cache key the same for every instance.
        messageDigest.update(idBytes);
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Reuses a pooled ARGB_8888 bitmap of the exact output size when one is available, and
        // otherwise allocates one.
        Bitmap result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        if (toTransform.getWidth() > outWidth || toTransform.getHeight() > outHeight) {
            // The smaller ratio keeps the aspect ratio, e.g. 400x200 into 100x100 gives 0.25 and a
            // 100x50 image; images that already fit keep their size.
            float ratio = Math.min((float) outWidth / toTransform.getWidth(),
                    (float) outHeight / toTransform.getHeight());
            toTransform = Bitmap.createScaledBitmap(toTransform,
                    (int) (toTransform.getWidth() * ratio),
                    (int) (toTransform.getHeight() * ratio), true);
        }
        // Integer halving centers the image, e.g. a 100x50 image on a 100x100 canvas is drawn at
        // (0, 25).
        canvas.drawBitmap(toTransform,
                (outWidth - toTransform.getWidth()) / 2,
                (outHeight - toTransform.getHeight()) / 2, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ReusableBitmapTransform;
    }

    @Override
    public int hashCode() {
        // Constant so that it agrees with equals, which treats every instance as equal.
        return 1375138713;
    }
}
