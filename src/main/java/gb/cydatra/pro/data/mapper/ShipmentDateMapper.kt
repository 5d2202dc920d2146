/*
 * Converts the shipment dates response into ShipmentDates, sending dates, contracts and the
 * closed-contract alert each through its own private mapper below. A missing data block or a
 * missing list gives empty lists. defaultDate and the alert stay null when they are absent, so
 * callers must handle both being null. Within each item, missing strings become empty and missing
 * flags become false.
 */
package gb.cydatra.pro.data.mapper

import gb.cydatra.pro.data.source.api.response.ShipmentDatesResponse
import gb.cydatra.pro.domain.model.ShipmentDates

fun ShipmentDatesResponse.toShipmentDates(): ShipmentDates {
    return ShipmentDates(
        defaultDate = this.data?.defaultDate?.toDate(),
        dates = this.data?.dates?.map { it.toDate() }.orEmpty(),
        contracts = this.data?.contracts?.map { it.toContract() }.orEmpty(),
        closedContractSelectedAlert = this.data?.closedContractSelectedAlert?.toClosedContractSelectedAlert()
    )
}

private fun ShipmentDatesResponse.Date.toDate() = ShipmentDates.Date(
    date = this.date.orEmpty(),
    representation = this.representation.orEmpty(),
    comment = this.comment.orEmpty(),
)

private fun ShipmentDatesResponse.Contract.toContract() = ShipmentDates.Contract(
    id = this.id.orEmpty(),
    name = this.name.orEmpty(),
    isClosed = this.isClosed ?: false,
    paymentTypes = this.paymentTypes.orEmpty(),
    byDefault = this.byDefault ?: false,
)

private fun ShipmentDatesResponse.ClosedContractSelectedAlert.toClosedContractSelectedAlert() =
    ShipmentDates.ClosedContractSelectedAlert(
        title = this.title.orEmpty(),
        btnOk = this.btnOk.orEmpty(),
        btnCancel = this.btnCancel.orEmpty(),
    )
