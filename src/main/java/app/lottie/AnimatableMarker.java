/*
 * Declares no members; everything comes from h2_2.
 */
package app.lottie;

import L0.h2_2;

public interface AnimatableMarker extends h2_2 {
}
