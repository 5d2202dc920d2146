package gb.cydatra.pro.utils

import android.content.Context
import android.content.Intent

object IntentUtils {
    /** True when an installed activity resolves the intent. */
    @JvmStatic
    fun canHandle(context: Context, intent: Intent): Boolean =
        intent.resolveActivity(context.packageManager) != null
}
