/*
 * Takes the ByteBuffer from a y4.c_2 drawable through c(), converts it with G4.a_2.e and returns
 * the bytes as a resource.
 */
package app.image3;

import java.nio.ByteBuffer;

import l4.i_2;

import n4.v_2;

public class GifDrawableByteEncoder implements e_2 {

    @Override
    public v_2 a(v_2 resource, i_2 options) {
        y4.c_2 gifDrawable = (y4.c_2) resource.get();
        ByteBuffer buffer = gifDrawable.c();
        byte[] data = G4.a_2.e(buffer);
        return new v4.b_2(data);
    }
}
