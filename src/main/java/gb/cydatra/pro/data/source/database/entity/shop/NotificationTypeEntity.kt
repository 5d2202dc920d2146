/*
 * Describes a notification type with four immutable, non-null strings, including its default
 * value.
 */
package gb.cydatra.pro.data.source.database.entity.shop

data class NotificationTypeEntity(
    val reference: String,
    val name: String,
    val description: String,
    val defaultValue: String,
)
