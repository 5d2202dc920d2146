/*
 * Serves a shop's notification settings from the local Room database and pushes edits to the
 * server before storing them. Reads join each stored setting with its notification type. Updates
 * call the API first and write locally only after a successful response, so a failed call leaves
 * the database as it was. Both methods switch to the injected IO dispatcher.
 */
package app.cydatra.pro.data.repository

import androidx.room.withTransaction
import app.api.SweetLifeApi
import repository.FilterApi
import gb.cydatra.pro.data.mapper.ApiExceptionMapper
import gb.cydatra.pro.data.mapper.toEntityForShop
import gb.cydatra.pro.data.mapper.toNotificationSetting
import gb.cydatra.pro.data.mapper.toUpdateRequests
import gb.cydatra.pro.data.source.api.request.notificationsettings.UpdateNotificationSettingsRequest
import gb.cydatra.pro.data.source.database.AppDatabase
import gb.cydatra.pro.domain.model.notificationsettings.NotificationSetting
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class NotificationSettingRepositoryImpl(
    private val dispatcherIo: CoroutineDispatcher,
    private val api: SweetLifeApi,
    private val db: AppDatabase,
) : FilterApi {
    override suspend fun getNotificationSettingsForShop(shopReference: String): List<NotificationSetting> {
        return withContext(dispatcherIo) {
            val settingsEntities = db.notificationSettingDao().getNotificationSettingsForShop(shopReference)

            // Looks up the type once per setting; a setting whose type reference has no row is
            // dropped rather than failing the whole list.
            settingsEntities.mapNotNull { settingEntity ->
                val typeEntity = db.notificationTypeDao().getNotificationTypeByReference(settingEntity.notificationTypeReference)
                typeEntity?.let {
                    settingEntity.toNotificationSetting(typeEntity)
                }
            }
        }
    }

    override suspend fun updateNotificationSettings(
        email: String,
        shopReference: String,
        settings: List<NotificationSetting>,
    ): String? {
        return withContext(dispatcherIo) {
            val updateNotificationSettingsResponse = api.updateNotificationSettings(
                UpdateNotificationSettingsRequest(
                    email = email,
                    shopId = shopReference,
                    notificationSettings = settings.toUpdateRequests()
                )
            )

            // Throwing here skips the database writes below, so local data never shows settings
            // the server rejected.
            if (!updateNotificationSettingsResponse.isSuccess) {
                throw ApiExceptionMapper.toApiException(updateNotificationSettingsResponse)
            }

            // The email change and the settings upsert commit together or not at all.
            db.withTransaction {
                db.shopDao().updateShopEmail(shopReference, email)
                db.notificationSettingDao().upsertList(settings.map { it.toEntityForShop(shopReference) })
            }

            // The server's message is returned as given and may be null.
            updateNotificationSettingsResponse.message
        }
    }

    companion object
}
