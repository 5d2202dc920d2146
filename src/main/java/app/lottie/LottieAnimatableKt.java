/*
 * Static helpers for LottieAnimatable: creating a LottieAnimatableImpl, choosing a start progress
 * from the sign of the speed, keeping one instance across calls through the composer, and snapping
 * to the end progress. snapToEnd and computeProgress both rely on resolveProgress.
 */
package app.lottie;

import Aa.F_2;

import L0.C_2;
import L0.r_2;

public abstract class LottieAnimatableKt {
    public static final LottieAnimatable createLottieAnimatable() {
        return new LottieAnimatableImpl();
    }

    public static final float computeProgress(P3.i_2 composition, ClipSpec spec, float speed) {
        return resolveProgress(composition, spec, speed);
    }

    /**
     * Only the sign of speed matters: below zero gives 1.0, and anything else, NaN included, gives
     * 0.0. This holds whether composition is null or not, and spec is ignored.
     */
    private static final float resolveProgress(P3.i_2 composition, ClipSpec spec, float speed) {
        if (speed < 0.0f && composition == null) {
            return 1.0f;
        }
        if (composition == null) {
            return 0.0f;
        }
        if (speed < 0.0f) {
            return 1.0f;
        }
        return 0.0f;
    }

    public static final LottieAnimatable rememberLottieAnimatable(r_2 composer, int changed) {
        composer.F(2024497114);
        if (C_2.j()) {
            C_2.n(2024497114, changed, -1, "com.airbnb.lottie.compose.rememberLottieAnimatable (LottieAnimatable.kt:28)");
        }

        composer.F(-610207850);
        Object rememberedValue = composer.G();
        // A new animatable is made and passed to composer.w only when composer.G() returns
        // r_2.a.a(). Otherwise the stored object is cast and returned.
        if (rememberedValue == r_2.a.a()) {
            rememberedValue = createLottieAnimatable();
            composer.w(rememberedValue);
        }
        LottieAnimatable lottieAnimatable = (LottieAnimatable) rememberedValue;
        composer.W();

        if (C_2.j()) {
            C_2.m();
        }

        composer.W();
        return lottieAnimatable;
    }

    /**
     * End progress is 1.0 minus the start progress. Example: speed 2 gives 1.0 - 0.0 = 1.0, and
     * speed -1 gives 1.0 - 1.0 = 0.0.
     */
    public static final Object snapToEnd(LottieAnimatable animatable, Fa.f_2 continuation) {
        P3.i_2 currentFrame = animatable.getCurrentFrame();
        animatable.getComposition();

        // Mask 9 is bits 1 and 8: composition comes from getCurrentFrame and progressChanged is
        // recomputed. The end progress for the current speed and iteration 1 are used as given.
        Object result = LottieAnimatable.Defaults.snapToWithDefaults(animatable, null, 1.0f - resolveProgress(currentFrame, null, animatable.getSpeed()), 1, false, continuation, 9, null);

        // A result identical to Ga.b_2.e() is passed back unchanged; any other result is replaced
        // by F_2.a.
        if (result == Ga.b_2.e()) {
            return result;
        }
        return F_2.a;
    }
}
