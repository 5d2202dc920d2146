package app.navigation2

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat

/** The colour that the theme attribute [attr] of [context] holds, given as a colour or as a colour resource. */
fun getContextColor(context: Context, attr: Int): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
}
