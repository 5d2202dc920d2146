/*
 * Room table of groups keyed by code alone, with shopId a plain column, so no two rows share a
 * code even across shops.
 */
package gb.cydatra.pro.data.source.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class GroupEntity(
    val shopId: String,
    @PrimaryKey val code: String,
    val parentCode: String?,
    val name: String,
    val order: Int,
    val count: Int,
    val url: String,
    val isLoyalty: Boolean
)
