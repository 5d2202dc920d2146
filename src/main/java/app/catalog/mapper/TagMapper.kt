/*
 * Maps tags from an API response to a shop-scoped entity, and from that entity to the display
 * fields the domain model needs.
 */
package app.catalog.mapper

import amount.toIntOrZero
import gb.cydatra.pro.data.source.api.response.TagResponse
import gb.cydatra.pro.data.source.database.entity.TagEntity
import gb.cydatra.pro.domain.model.Tag

fun TagEntity.toDomain(): Tag =
    Tag(
        tagText = tagText,
        borderColor = borderColor,
        textColor = textColor,
        iconUrl = iconUrl,
        border = border
    )

/**
 * id matches ProductEntity.tagId, so shop 7 with code 3 gives "7:3". A null text, color or icon
 * becomes an empty string.
 */
fun TagResponse.toEntity(
    shopId: String
): TagEntity =
    TagEntity(
        id = "$shopId:${code.toIntOrZero()}",
        code = code.toIntOrZero(),
        shopId = shopId,
        tagText = tagText ?: "",
        borderColor = borderColor ?: "",
        textColor = textColor ?: "",
        iconUrl = iconUrl ?: "",
        border = border ?: false
    )
