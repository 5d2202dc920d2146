/*
 * Builds a new Size whose width and height each come from h1_2.f on the matching fields, with null
 * as the third constructor argument.
 */
package ui.lerp;

import J1.h1_2;

public abstract class SizeLerp {
    public static final Size lerp(Size start, Size stop, float fraction) {
        return new Size(
                h1_2.f(start.getWidth(), stop.getWidth(), fraction),
                h1_2.f(start.getHeight(), stop.getHeight(), fraction),
                null
        );
    }
}
