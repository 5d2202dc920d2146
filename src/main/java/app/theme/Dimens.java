/*
 * Singleton exposing two sizes obtained from Dp.g with 132 and 16.
 */
package app.theme;

import unit.Dp;

public final class Dimens {
    public static final Dimens INSTANCE = new Dimens();
    /**
     * Computed once at class load, not on each call.
     */
    private static final float largeSize = Dp.g(132);
    private static final float smallSize = Dp.g(16);

    private Dimens() {
    }

    public final float getLargeSize() {
        return largeSize;
    }

    public final float getSmallSize() {
        return smallSize;
    }
}
