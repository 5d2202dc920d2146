/*
 * Encodes a Bitmap resource into a byte array with Bitmap.compress, using JPEG at quality 100
 * unless a format and quality are given. After compressing, it calls a() on the incoming resource
 * and returns the bytes wrapped in a new v4.b_2.
 */
package app.image3;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import l4.i_2;

import n4.v_2;

public class BitmapEncoder implements e_2 {

    private final Bitmap.CompressFormat format;
    private final int quality;

    public BitmapEncoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapEncoder(Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    @Override
    public v_2 a(v_2 resource, i_2 options) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap bitmap = (Bitmap) resource.get();
        bitmap.compress(format, quality, out);
        resource.a();
        return new v4.b_2(out.toByteArray());
    }
}
