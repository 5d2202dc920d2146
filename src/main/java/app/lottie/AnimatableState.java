/*
 * Adds read-only getters over h2_2 for frame, speed, iterations, playing flag, progress and clip.
 */
package app.lottie;

import L0.h2_2;

public interface AnimatableState extends h2_2 {
    P3.i_2 getCurrentFrame();

    float getSpeed();

    int getIteration();

    boolean isPlaying();

    int getIterations();

    float getProgress();

    ClipSpec getComposition();
}
