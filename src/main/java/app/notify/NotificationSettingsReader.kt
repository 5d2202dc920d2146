package app.notify

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.FilterApi

class NotificationSettingsReader(
    private val dispatcherDefault: CoroutineDispatcher,
    private val notificationSettingsRepository: FilterApi
) {

    suspend fun readSetting(setting: String): String? {
        // Runs the lookup on the injected dispatcher and returns whatever loadCategory returns,
        // including null.
        return withContext(dispatcherDefault) {
            notificationSettingsRepository.loadCategory(setting)
        }
    }

}
