/*
 * Routes a Drawable resource by its runtime type. A BitmapDrawable's Bitmap is passed with the
 * bitmap pool to u4.g_2.d, and the result goes to the bitmap encoder. A y4.c_2 drawable goes
 * unchanged to the drawable encoder.
 */
package app.image3;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import l4.i_2;

import n4.v_2;

public final class DrawableTranscoder implements e_2 {

    private final o4.d_2 bitmapPool;
    private final e_2 bitmapEncoder;
    private final e_2 drawableEncoder;

    public DrawableTranscoder(o4.d_2 bitmapPool,
                      e_2 bitmapEncoder,
                      e_2 drawableEncoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapEncoder = bitmapEncoder;
        this.drawableEncoder = drawableEncoder;
    }

    private static v_2 passThrough(v_2 resource) {
        return resource;
    }

    @Override
    public v_2 a(v_2 resource, i_2 options) {
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) drawable;
            Bitmap bitmap = bd.getBitmap();
            v_2 bitmapResource =
                    u4.g_2.d(bitmap, bitmapPool);
            return bitmapEncoder.a(bitmapResource, options);
        } else if (drawable instanceof y4.c_2) {
            return drawableEncoder.a(passThrough(resource), options);
        }
        // Any Drawable that is neither a BitmapDrawable nor a y4.c_2 ends here, and this method
        // returns null instead of a resource.
        return null;
    }
}
