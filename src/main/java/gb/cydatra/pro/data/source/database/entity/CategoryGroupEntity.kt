/*
 * Room table of category groups keyed by code alone, not by shop; parentCode may be null.
 */
package gb.cydatra.pro.data.source.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CategoryGroupEntity(
    val shopId: String,
    @PrimaryKey val code: String,
    val name: String,
    val parentCode: String?,
    val count: Int,
    val order: Int
)
