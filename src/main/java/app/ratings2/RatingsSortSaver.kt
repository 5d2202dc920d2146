/*
 * Stores the chosen ratings order type in settings, where RatingsOrderPreferences reads it back.
 */
package app.ratings2

import repository.SettingsPrefs
import gb.cydatra.pro.domain.model.RatingsOrderType

class RatingsSortSaver(
    private val preferences: SettingsPrefs
) {

    fun saveSort(sort: RatingsOrderType) {
        preferences.setRatingsOrder(sort)
    }
}
