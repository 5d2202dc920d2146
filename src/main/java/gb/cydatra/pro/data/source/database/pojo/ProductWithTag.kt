/*
 * Room result that embeds a product row and attaches the tag whose id equals its tagId, or null
 * when none matches.
 */
package gb.cydatra.pro.data.source.database.pojo

import androidx.room.Embedded
import androidx.room.Relation
import gb.cydatra.pro.data.source.database.entity.ProductEntity
import gb.cydatra.pro.data.source.database.entity.TagEntity

data class ProductWithTag(
    @Embedded
    val product: ProductEntity,
    @Relation(
        parentColumn = "tagId",
        entityColumn = "id"
    )

    val tag: TagEntity?
)
