/*
 * Writes one boolean setting on the default dispatcher; savePreference passes its tutorialShown
 * argument straight to setAnalyticsEnabled.
 */
package app.catalog2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.SettingsPrefs

class PreferenceSaver(
    private val dispatcherDefault: CoroutineDispatcher,
    private val preferences: SettingsPrefs
) {
    suspend fun savePreference(tutorialShown: Boolean) {
        withContext(dispatcherDefault) {
            preferences.setAnalyticsEnabled(tutorialShown)
        }
    }
}
