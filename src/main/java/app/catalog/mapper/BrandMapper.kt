/*
 * Maps brands from API response to entity and from entity to the Brand domain model.
 */
package app.catalog.mapper

import extensions.orZero
import gb.cydatra.pro.data.source.api.response.BrandResponse
import gb.cydatra.pro.data.source.database.entity.BrandEntity
import gb.cydatra.pro.domain.model.catalog.Brand

object BrandMapper {

    fun BrandEntity.toBrand() = Brand(
        code = code,
        name = name,
    )

    /**
     * The id joins the shop and the code, so one brand code in two shops gives two ids, such as
     * "s1:5" and "s2:5".
     */
    fun BrandResponse.toBrandEntity(shopId: String) = BrandEntity(
        id = "$shopId:${code.orZero()}",
        code = code.orZero(),
        shopId = shopId,
        name = name.orEmpty(),
    )
}
