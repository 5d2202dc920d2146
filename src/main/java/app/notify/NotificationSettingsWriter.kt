package app.notify

import gb.cydatra.pro.domain.model.notificationsettings.NotificationSetting
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.FilterApi

class NotificationSettingsWriter(
    private val dispatcherDefault: CoroutineDispatcher,
    private val notificationSettingsRepository: FilterApi
) {

    suspend fun updateNotificationSettings(shopReference: String, email: String, settings: List<NotificationSetting>): String? {
        return withContext(dispatcherDefault) {
            // The repository takes email before shopReference, which is the reverse of this method's
            // parameter order.
            notificationSettingsRepository.updateNotificationSettings(email, shopReference, settings)
        }
    }

}
