/*
 * Wraps FilterApi's read of a shop's notification settings in a suspend call that runs on the
 * injected dispatcher instead of the caller's thread and hands back the repository's list
 * unchanged.
 */
package app.notify

import gb.cydatra.pro.domain.model.notificationsettings.NotificationSetting
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.FilterApi

class NotificationSettingsReader(
    private val dispatcherDefault: CoroutineDispatcher,
    private val notificationSettingsRepository: FilterApi
) {

    suspend fun getNotificationSettingsForShop(shopReference: String): List<NotificationSetting> {
        // Runs the lookup on the injected dispatcher and returns whatever getNotificationSettingsForShop returns.
        return withContext(dispatcherDefault) {
            notificationSettingsRepository.getNotificationSettingsForShop(shopReference)
        }
    }

}
