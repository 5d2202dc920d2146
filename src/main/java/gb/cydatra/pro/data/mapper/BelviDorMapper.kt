/*
 * Converts BelviDor API response items into domain models, and every field shown falls back to a
 * neutral default (empty string, false, 0 or NEW) when the API leaves it null. Check marks and
 * request list items are mapped separately, and neither mapper calls the other.
 */
package gb.cydatra.pro.data.mapper

import gb.cydatra.pro.data.source.api.response.belvidor.CheckMarkResponse
import gb.cydatra.pro.data.source.api.response.belvidor.GetBelviDorRequestsResponse
import gb.cydatra.pro.domain.model.belvidor.CheckMark
import gb.cydatra.pro.domain.model.belvidor.BelviDorRequest
import gb.cydatra.pro.domain.model.belvidor.BelviDorRequestStatus

fun CheckMarkResponse.Data.toCheckMark(): CheckMark =
    CheckMark(
        isValid = isValid ?: false,
        description = description.orEmpty()
    )

/**
 * The domain countryCount is filled from the response's marksCount, with 0 when that is null.
 */
fun GetBelviDorRequestsResponse.Item.toBelviDorRequest(): BelviDorRequest =
    BelviDorRequest(
        id = id.orEmpty(),
        documentNumber = documentNumber.orEmpty(),
        date = date.orEmpty(),
        status = when (status) {
            // Only these three statuses map one to one. A null status, or any other value, drops
            // to the else branch and becomes NEW instead of failing.
            GetBelviDorRequestsResponse.Status.NEW ->
                BelviDorRequestStatus.NEW
            GetBelviDorRequestsResponse.Status.IN_PROCESS ->
                BelviDorRequestStatus.IN_PROCESS
            GetBelviDorRequestsResponse.Status.CLOSED ->
                BelviDorRequestStatus.CLOSED
            else -> BelviDorRequestStatus.NEW
        },
        countryCount = marksCount ?: 0,
        comment = comment.orEmpty()
    )
