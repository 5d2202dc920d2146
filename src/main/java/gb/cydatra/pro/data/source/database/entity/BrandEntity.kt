/*
 * Room table of brands keyed by string id, carrying a numeric code and a shop.
 */
package gb.cydatra.pro.data.source.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class BrandEntity(
    @PrimaryKey val id: String,
    val code: Int,
    val shopId: String,
    val name: String
)
