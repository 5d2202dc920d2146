/*
 * Chooses a motion mode for a context: a null context gives standard motion, and reduced motion is
 * chosen only when o_2.f returns exactly zero.
 */
package motion;

import android.content.Context;

import d4.o_2;

public class MotionModeResolver implements MotionResolver {
    @Override
    public MotionMode getMotionMode(Context context) {
        if (context == null) {
            return MotionMode.STANDARD_MOTION;
        }
        return o_2.f(context) == 0.0F ?
                MotionMode.REDUCED_MOTION : MotionMode.STANDARD_MOTION;
    }
}
