/*
 * Gson body that binds notification settings to an email and a shop id and carries the settings as
 * a list.
 */
package gb.cydatra.pro.data.source.api.request.notificationsettings

import com.google.gson.annotations.SerializedName

data class UpdateNotificationSettingsRequest(
    @SerializedName("Почта") private val email: String,
    @SerializedName("Магазин") private val shopId: String,
    @SerializedName("Настройки") private val notificationSettings: List<NotificationSetting>,
    ) {
        /**
         * Each setting pairs two type strings with an email-delivery flag; Gson reads fields by
         * reflection, so private fields are still serialized.
         */
        data class NotificationSetting(
            @SerializedName("ВариантОповещения") private val type: String,
            @SerializedName("ВидОповещения") private val typeId: String,
            @SerializedName("ОтправлятьПоПочте") private val sendEmail: Boolean,
        )
    }
