package theme

import android.content.Context
import android.util.TypedValue

object ThemeUtils {
    /** The color that the context's theme gives [attr]. */
    @JvmStatic
    fun resolveColor(context: Context, attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }
}
