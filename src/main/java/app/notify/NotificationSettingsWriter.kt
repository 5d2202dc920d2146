package app.notify

import gb.cydatra.pro.domain.model.notificationsettings.NotificationSetting
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.FilterApi

class NotificationSettingsWriter(
    private val dispatcherDefault: CoroutineDispatcher,
    private val notificationSettingsRepository: FilterApi
) {

    suspend fun writeSettings(key: String, category: String, filters: List<NotificationSetting>): String? {
        return withContext(dispatcherDefault) {
            // The repository takes category before key, which is the reverse of this method's
            // parameter order.
            notificationSettingsRepository.updateNotificationSettings(category, key, filters)
        }
    }

}
