/*
 * Holds one immutable tag record, and all eight of its fields are required and non-null.
 */
package gb.cydatra.pro.data.source.database.entity

data class TagEntity(
    val id: String,
    val code: Int,
    val shopId: String,
    val tagText: String,
    val borderColor: String,
    val textColor: String,
    val iconUrl: String,
    val border: Boolean,
)
