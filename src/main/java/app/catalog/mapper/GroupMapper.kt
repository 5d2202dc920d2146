/*
 * Maps category groups from an API response to a shop-scoped entity, and from that entity to the
 * domain model.
 */
package app.catalog.mapper

import amount.toIntOrZero
import gb.cydatra.pro.data.source.api.response.GroupResponse
import gb.cydatra.pro.data.source.database.entity.GroupEntity
import gb.cydatra.pro.domain.model.catalog.Group

fun GroupEntity.toDomain(): Group {
    return Group(
        code = code,
        shopId = shopId,
        parentCode = parentCode,
        name = name,
        order = order,
        count = count,
        url = url,
        isLoyalty = isLoyalty
    )
}

/**
 * parentCode passes through unchanged, so a group with no parent keeps a null parent. A missing
 * code, name or url becomes an empty string, and a missing isLoyalty becomes false.
 */
fun GroupResponse.toEntity(shopId: String): GroupEntity {
    return GroupEntity(
        code = code ?: "",
        shopId = shopId,
        parentCode = parentCode,
        name = name ?: "",
        order = order.toIntOrZero(),
        count = count.toIntOrZero(),
        url = url ?: "",
        isLoyalty = isLoyalty ?: false
    )
}
