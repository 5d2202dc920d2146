package app.util

import android.content.res.Resources
import android.util.TypedValue

/** Scaled pixels as pixels on this screen (with the user's font scale). */
fun spToPx(sp: Float, resources: Resources): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)
