package repository

import gb.cydatra.pro.domain.model.notificationsettings.NotificationSetting

/** The notification settings of a shop: read from the database, saved through the backend. */
interface FilterApi {
    suspend fun loadCategory(categoryCode: String): List<NotificationSetting>

    /** Returns the backend's message. */
    suspend fun saveCategoryFilters(categoryCode: String, filterCode: String, values: List<NotificationSetting>): String?
}
