package app.resources

import androidx.annotation.StringRes

/**
 * Strings from the app's resources for code that has no context at hand (messages of errors).
 */
interface ResourceManager {
    fun getString(@StringRes stringRes: Int): String
}
