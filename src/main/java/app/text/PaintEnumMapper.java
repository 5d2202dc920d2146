/*
 * Converts int cap and join codes into android.graphics.Paint.Cap and Paint.Join, comparing each
 * code through l1_2.e and m1_2.e against companion constants.
 */
package app.text;

import android.graphics.Paint;

import h1.l1_2;
import h1.m1_2;

public abstract class PaintEnumMapper {
    public static final Paint.Cap toCap(int cap) {
        l1_2.a_2 companion = l1_2.a;
        // An unmatched code falls back to BUTT, the same value as the first match.
        if (l1_2.e(cap, companion.a())) {
            return Paint.Cap.BUTT;
        }
        return l1_2.e(cap, companion.b())
                ? Paint.Cap.ROUND
                : l1_2.e(cap, companion.c())
                        ? Paint.Cap.SQUARE
                        : Paint.Cap.BUTT;
    }

    public static final Paint.Join toJoin(int join) {
        m1_2.a_2 companion = m1_2.a;
        // Constants are checked in the order b, c, a: b gives MITER, c gives ROUND and a gives
        // BEVEL; an unmatched code gives MITER.
        if (m1_2.e(join, companion.b())) {
            return Paint.Join.MITER;
        }
        return m1_2.e(join, companion.c())
                ? Paint.Join.ROUND
                : m1_2.e(join, companion.a())
                        ? Paint.Join.BEVEL
                        : Paint.Join.MITER;
    }
}
