/*
 * Converts favorite-brand data in two steps: an API response becomes a database entity for a given
 * shop, and a stored entity becomes the domain model.
 */
package app.catalog.mapper

import amount.toIntOrZero
import gb.cydatra.pro.data.source.api.response.FavoriteBrandResponse
import gb.cydatra.pro.data.source.database.entity.FavoriteBrandEntity
import gb.cydatra.pro.domain.model.catalog.FavoriteBrand

fun FavoriteBrandEntity.toDomain(): FavoriteBrand =
    FavoriteBrand(
        code = code,
        shopId = shopId,
        name = name,
        imageUrl = imageUrl,
        rating = rating,
        brandCode = brandCode,
        count = count
    )

/**
 * The shop comes from the caller, not the response. A null name or imageUrl is stored as an empty
 * string, and code, rating, brandCode and count go through toIntOrZero.
 */
fun FavoriteBrandResponse.toEntity(
    shopId: String
): FavoriteBrandEntity =
    FavoriteBrandEntity(
        shopId = shopId,
        code = code.toIntOrZero(),
        name = name ?: "",
        imageUrl = imageUrl ?: "",
        rating = rating.toIntOrZero(),
        brandCode = brandCode.toIntOrZero(),
        count = count.toIntOrZero()
    )
