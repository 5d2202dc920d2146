package interpolator

import android.view.animation.Interpolator

/** Ease-in-out (cubic): slow start, fast middle, slow end; 0 at 0, 0.5 at 0.5, 1 at 1. */
class EasingInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float =
        if (input < 0.5f) 4f * input * input * input
        else 1f - (-2f * input + 2f).let { it * it * it } / 2f
}
