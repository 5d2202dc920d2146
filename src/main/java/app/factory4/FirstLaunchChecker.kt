/*
 * Treats a disabled notifications flag as a first launch and enables it, so later calls return
 * false.
 */
package app.factory4

import repository.SettingsPrefs

class FirstLaunchChecker(private val preferences: SettingsPrefs) {
    operator fun invoke(): Boolean {
        if (!preferences.isNotificationsEnabled()) {
            preferences.setNotificationsEnabled(true)
            return true
        }
        return false
    }
}
