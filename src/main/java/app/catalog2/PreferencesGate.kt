/*
 * Reports whether analytics is enabled by asking the settings store on every call.
 */
package app.catalog2

import repository.SettingsPrefs

class PreferencesGate(private val preferences: SettingsPrefs) {

    fun isEnabled(): Boolean = preferences.isAnalyticsEnabled()
}
