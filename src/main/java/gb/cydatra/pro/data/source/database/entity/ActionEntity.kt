/*
 * Room table of actions with one row per code, each tagged with a shop.
 */
package gb.cydatra.pro.data.source.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ActionEntity(
    @PrimaryKey val code: Int,
    val shopId: String,
    val name: String
)
