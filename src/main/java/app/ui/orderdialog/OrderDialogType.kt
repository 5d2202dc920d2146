/*
 * Lists the order dialog kinds; being sealed, OrderCheckoutDialog must handle each one.
 */
package app.ui.orderdialog

import gb.cydatra.pro.ui.model.dialog.DialogType
import app.shipment.dialog.DialogItem

sealed class OrderDialogType: DialogType {
    data class OrderOptions(val options: List<DialogItem>) : OrderDialogType()
    data object Confirm : OrderDialogType()
    data object UnusedBonuses : OrderDialogType()
}
