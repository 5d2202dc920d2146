/*
 * Holds one immutable notification setting, keyed by shop id and notification type reference
 * strings.
 */
package gb.cydatra.pro.data.source.database.entity.shop

data class NotificationSettingEntity(
    val shopId: String,
    val notificationTypeReference: String,
    val notificationVariant: String,
    val sendOnEmail: Boolean,
)
