/*
 * Converts an action response into an ActionEntity for one shop, using orZero and orEmpty for
 * missing code and name.
 */
package app.catalog.mapper

import extensions.orZero
import gb.cydatra.pro.data.source.api.response.ActionResponse
import gb.cydatra.pro.data.source.database.entity.ActionEntity

object ActionMapper {

    fun ActionResponse.toActionEntity(shopId: String) = ActionEntity(
        code = code.orZero(),
        shopId = shopId,
        name = name.orEmpty(),
    )
}
