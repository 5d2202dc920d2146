/*
 * Maps category groups from API response to entity and from entity to the Group domain model.
 * Domain groups are marked fromCategory, have an empty url and are never loyalty groups. Missing
 * response fields take orEmpty or orZero values, while parentCode stays nullable so root groups
 * keep a null parent.
 */
package app.catalog.mapper

import extensions.orZero
import gb.cydatra.pro.data.source.api.response.CategoryGroupResponse
import gb.cydatra.pro.data.source.database.entity.CategoryGroupEntity
import gb.cydatra.pro.domain.model.catalog.Group

object CategoryGroupMapper {

    fun CategoryGroupEntity.toDomain() = Group(
        code = code,
        shopId = shopId,
        parentCode = parentCode,
        name = name,
        order = order,
        count = count,
        url = "",
        isLoyalty = false,
        fromCategory = true,
    )

    fun CategoryGroupResponse.toEntity(shopId: String) = CategoryGroupEntity(
        code = code.orEmpty(),
        name = name.orEmpty(),
        parentCode = parentCode,
        count = count.orZero(),
        order = order.orZero(),
        shopId = shopId,
    )
}
