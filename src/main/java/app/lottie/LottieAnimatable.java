/*
 * Extends AnimatableState with animate and snapTo, each returning Object and taking a trailing
 * Fa.f_2 argument. The nested Defaults class lets callers omit parameters. Bits in mask pick which
 * arguments are replaced, either by the animatable's getters or by fixed values, before the call
 * is delegated. Both helpers reject a non-null handler.
 */
package app.lottie;

public interface LottieAnimatable extends AnimatableState {
    Object animate(P3.i_2 composition, int iteration, int iterations, boolean playing, float speed, ClipSpec clipSpec, float progress, boolean optionAfterProgress, PlayMode playMode, boolean optionAfterMode, boolean finalOption, Fa.f_2 continuation);

    Object snapTo(P3.i_2 composition, float progress, int iteration, boolean progressChanged, Fa.f_2 continuation);

    public abstract class Defaults {
        public static Object animateWithDefaults(LottieAnimatable animatable, P3.i_2 composition, int iteration, int iterations, boolean playing, float speed, ClipSpec clipSpec, float progress, boolean optionAfterProgress, PlayMode playMode, boolean optionAfterMode, boolean finalOption, Fa.f_2 continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: animate");
            }
            // Bit 1 is never tested, so composition always passes through. Bits 2, 4, 8 and 16
            // replace iteration, iterations, playing and speed with the getters' values. Example:
            // mask 6 reads both iteration values and keeps the given playing and speed.
            int resolvedIteration = (mask & 2) != 0 ? animatable.getIteration() : iteration;
            int resolvedIterations = (mask & 4) != 0 ? animatable.getIterations() : iterations;
            boolean resolvedPlaying = (mask & 8) != 0 ? animatable.isPlaying() : playing;
            float resolvedSpeed = (mask & 16) != 0 ? animatable.getSpeed() : speed;
            ClipSpec resolvedClipSpec;
            // With bit 32 set, getComposition() is called but its result is not used, and the clip
            // spec becomes null.
            if ((mask & 32) != 0) {
                animatable.getComposition();
                resolvedClipSpec = null;
            } else {
                resolvedClipSpec = clipSpec;
            }
            // Bit 64 recomputes progress from the resolved speed: a speed below zero gives 1.0,
            // any other speed gives 0.0. Bits 128, 512 and 1024 force their flags to false, and
            // bit 256 forces PlayMode.Immediately.
            return animatable.animate(composition, resolvedIteration, resolvedIterations, resolvedPlaying, resolvedSpeed, resolvedClipSpec, (mask & 64) != 0 ? LottieAnimatableKt.computeProgress(composition, resolvedClipSpec, resolvedSpeed) : progress, (mask & 128) != 0 ? false : optionAfterProgress, (mask & 256) != 0 ? PlayMode.Immediately : playMode, (mask & 512) != 0 ? false : optionAfterMode, (mask & 1024) != 0 ? false : finalOption, continuation);
        }

        public static Object snapToWithDefaults(LottieAnimatable animatable, P3.i_2 composition, float progress, int iteration, boolean progressChanged, Fa.f_2 continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: snapTo");
            }

            // snapTo uses its own bit layout: bit 1 takes composition from getCurrentFrame(), bit
            // 2 takes progress from getProgress() and bit 4 takes the iteration.
            if ((mask & 1) != 0) {
                composition = animatable.getCurrentFrame();
            }

            if ((mask & 2) != 0) {
                progress = animatable.getProgress();
            }

            // Bit 8 compares getProgress() with the resolved progress. With bit 2 also set, it
            // yields false whenever getProgress() returns the same non-NaN value both times.
            return animatable.snapTo(composition, progress, (mask & 4) != 0 ? animatable.getIteration() : iteration, (mask & 8) != 0 ? animatable.getProgress() != progress : progressChanged, continuation);
        }
    }
}
