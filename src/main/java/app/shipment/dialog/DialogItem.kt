/*
 * Selectable dialog entries for shipment dates, payment strings and contracts, each with its own
 * selection flag.
 */
package app.shipment.dialog

import gb.cydatra.pro.domain.model.ShipmentDates

/**
 * The constructor value is kept private and unused, so selection is read only through each
 * subclass's overridden isSelected.
 */
sealed class DialogItem(private val selected: Boolean) {

    abstract val isSelected: Boolean

    data class ShipmentDateDialogItem(
        override val isSelected: Boolean,
        val item: ShipmentDates.Date,
    ) : DialogItem(isSelected)

    data class PaymentDialogItem(
        override val isSelected: Boolean,
        val item: String,
    ) : DialogItem(isSelected)

    data class ContractDialogItem(
        override val isSelected: Boolean,
        val item: ShipmentDates.Contract,
    ) : DialogItem(isSelected)
}
