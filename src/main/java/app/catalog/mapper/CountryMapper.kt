/*
 * Maps countries from API response to entity and from entity to the Country domain model.
 */
package app.catalog.mapper

import extensions.orZero
import gb.cydatra.pro.data.source.api.response.CountryResponse
import gb.cydatra.pro.data.source.database.entity.CountryEntity
import gb.cydatra.pro.domain.model.catalog.Country

object CountryMapper {

    fun CountryEntity.toDomain() = Country(
        code = code,
        name = name,
    )

    /**
     * The id joins the shop and the code, such as "s1:7", so each shop keeps its own row.
     */
    fun CountryResponse.toEntity(shopId: String) = CountryEntity(
        id = "$shopId:${code.orZero()}",
        code = code.orZero(),
        shopId = shopId,
        name = name.orEmpty(),
    )
}
