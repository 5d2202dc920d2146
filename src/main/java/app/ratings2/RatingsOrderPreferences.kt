/*
 * Reads the saved ratings order type from settings.
 */
package app.ratings2

import repository.SettingsPrefs
import gb.cydatra.pro.domain.model.RatingsOrderType

class RatingsOrderPreferences(
    private val preferences: SettingsPrefs
) {

    fun getOrderType(): RatingsOrderType {
        // A null from getRatingsOrder yields a default built from fixed strings, which is not
        // written back.
        return preferences.getRatingsOrder()
            ?: RatingsOrderType(
                name = "Новые оценки",
                field = "ДатаОтзыва",
                direction = "УБЫВ"
            )
    }

    companion object
}
