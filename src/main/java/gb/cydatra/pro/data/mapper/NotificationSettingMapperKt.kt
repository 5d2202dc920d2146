/*
 * Translates notification settings between the local database entity, the domain model, the update
 * request and the server response. The delivery channel is stored and sent as a Russian text
 * label, which the domain side turns into SMS, PUSH or SILENT and back. The three label strings
 * must match exactly in every mapping direction.
 */
package gb.cydatra.pro.data.mapper

import gb.cydatra.pro.data.source.api.request.notificationsettings.UpdateNotificationSettingsRequest
import gb.cydatra.pro.data.source.api.response.shop.NotificationType
import gb.cydatra.pro.data.source.database.entity.shop.NotificationSettingEntity
import gb.cydatra.pro.data.source.database.entity.shop.NotificationTypeEntity
import gb.cydatra.pro.domain.model.notificationsettings.NotificationSetting

/**
 * Name and description come from the separately supplied type entity. Any label other than the SMS
 * or push one maps to SILENT, including the silent label itself.
 */
fun NotificationSettingEntity.toNotificationSetting(type: NotificationTypeEntity) : NotificationSetting {
    val settingType = when (notificationVariant) {
        "СМС" -> NotificationSetting.Type.SMS
        "Пуш" -> NotificationSetting.Type.PUSH
        else -> NotificationSetting.Type.SILENT
    }
    return NotificationSetting(
        description = type.description,
        name = type.name,
        type = settingType,
        typeId = notificationTypeReference,
        sendEmail = sendOnEmail
    )
}

/**
 * Each setting becomes one request entry carrying the channel label, type id and e-mail flag, in
 * the order of the input list.
 */
fun List<NotificationSetting>.toUpdateRequests(): List<UpdateNotificationSettingsRequest.NotificationSetting> {
    return map { ns ->
        val notificationVariant = when (ns.type) {
            NotificationSetting.Type.SMS -> "СМС"
            NotificationSetting.Type.PUSH -> "Пуш"
            NotificationSetting.Type.SILENT -> "НеОповещать"
        }

        with(ns) {
            UpdateNotificationSettingsRequest.NotificationSetting(
                type = notificationVariant,
                typeId = ns.typeId,
                sendEmail = ns.sendEmail
            )
        }
    }
}

/**
 * Copies the four type fields one to one.
 */
fun NotificationType.toTypeEntity(): NotificationTypeEntity {
    return NotificationTypeEntity(
        reference = this.reference,
        name = this.name,
        description = this.description,
        defaultValue = this.defaultValue
    )
}

/**
 * Ties a domain setting to the given shop, writing the same labels that toUpdateRequests sends.
 */
fun NotificationSetting.toEntityForShop(shopId: String): NotificationSettingEntity {
    val notificationVariant = when (type) {
        NotificationSetting.Type.SMS -> "СМС"
        NotificationSetting.Type.PUSH -> "Пуш"
        NotificationSetting.Type.SILENT -> "НеОповещать"
    }

    return NotificationSettingEntity(
        shopId = shopId,
        notificationTypeReference = typeId,
        notificationVariant = notificationVariant,
        sendOnEmail = sendEmail,
    )
}

/**
 * The variant label is stored exactly as received, without mapping it onto one of the three known
 * labels.
 */
fun gb.cydatra.pro.data.source.api.response.shop.NotificationSetting.toEntity(): NotificationSettingEntity {
    return NotificationSettingEntity(
        shopId = this.shopReference,
        notificationTypeReference = this.notificationTypeReference,
        notificationVariant = this.notificationVariant,
        sendOnEmail = this.sendOnEmail()
    )
}
