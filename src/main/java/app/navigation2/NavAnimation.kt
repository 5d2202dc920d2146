package app.navigation2

import androidx.annotation.AnimRes

/** How a screen comes in over the one before (enter, exit) and leaves again on back (pop enter, pop exit). */
enum class NavAnimation(
    @AnimRes val enter: Int,
    @AnimRes val exit: Int,
    @AnimRes val popEnter: Int,
    @AnimRes val popExit: Int,
) {
    OPEN(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out),
}
