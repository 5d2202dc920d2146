package app.resources

import android.content.res.Resources
import androidx.annotation.StringRes

/**
 * Based on application [resources].
 */
class ResourceStringProvider(private val resources: Resources) : ResourceManager {

    /**
     * Returns a string from resources.
     */
    override fun getString(@StringRes stringRes: Int): String {
        // Throws Resources.NotFoundException for an unknown id. Text follows the current
        // configuration.
        return resources.getString(stringRes)
    }
}
