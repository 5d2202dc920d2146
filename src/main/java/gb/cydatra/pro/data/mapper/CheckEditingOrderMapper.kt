/*
 * Flattens the optional data block of the response into a CheckEditingOrder. A missing block
 * yields empty strings and canEdit false.
 */
package gb.cydatra.pro.data.mapper

import gb.cydatra.pro.data.source.api.response.CheckEditingOrderResponse
import gb.cydatra.pro.domain.model.CheckEditingOrder

fun CheckEditingOrderResponse.toCheckEditingOrder(): CheckEditingOrder =
    CheckEditingOrder(
        endDate = data?.endDate.orEmpty(),
        canEdit = data?.canEdit ?: false,
        message = data?.message.orEmpty()
    )
