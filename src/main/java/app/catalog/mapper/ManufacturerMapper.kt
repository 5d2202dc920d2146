/*
 * Builds shop-scoped manufacturer entities from API responses, and reduces them to code and name
 * for the domain.
 */
package app.catalog.mapper

import amount.toIntOrZero
import gb.cydatra.pro.data.source.api.response.ManufacturerResponse
import gb.cydatra.pro.data.source.database.entity.ManufacturerEntity
import gb.cydatra.pro.domain.model.catalog.Manufacturer

fun ManufacturerEntity.toDomain(): Manufacturer {
    return Manufacturer(
        code = code,
        name = name
    )
}

/**
 * id has the same "shopId:code" shape as ProductEntity.manufacturerId, so shop 7 with code 12
 * gives "7:12" on both sides and the rows can be joined.
 */
fun ManufacturerResponse.toEntity(shopId: String): ManufacturerEntity {
    return ManufacturerEntity(
        id = "$shopId:${code.toIntOrZero()}",
        code = code.toIntOrZero(),
        shopId = shopId,
        name = name ?: ""
    )
}
