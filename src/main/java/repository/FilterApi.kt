package repository

import gb.cydatra.pro.domain.model.notificationsettings.NotificationSetting

/** The notification settings of a shop: read from the database, saved through the backend. */
interface FilterApi {
    suspend fun getNotificationSettingsForShop(shopReference: String): List<NotificationSetting>

    /** Returns the backend's message. */
    suspend fun updateNotificationSettings(email: String, shopReference: String, settings: List<NotificationSetting>): String?
}
