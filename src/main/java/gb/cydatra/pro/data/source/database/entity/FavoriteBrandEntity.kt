/*
 * Room table of favorite brands per shop, keyed by its own code, which is stored apart from
 * brandCode.
 */
package gb.cydatra.pro.data.source.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FavoriteBrandEntity(
    val shopId: String,
    @PrimaryKey val code: Int,
    val name: String,
    val imageUrl: String,
    val rating: Int,
    val brandCode: Int,
    val count: Int
)
