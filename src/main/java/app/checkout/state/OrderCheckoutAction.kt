/*
 * Each checkout gesture as one value: the data classes carry what was typed or picked, and the
 * data objects carry nothing, so a `when` can match them by type alone.
 */
package app.checkout.state

import app.mvi.UiAction
import app.shipment.dialog.DialogItem

/**
 * What the user does on the checkout screen; OrderCheckoutViewModel.onAction handles each one.
 */
sealed class OrderCheckoutAction : UiAction {
    /**
     * Kept as the raw typed text; any parsing into a number happens in whatever handles the
     * action.
     */
    data class BonusesInputChanged(val value: String) : OrderCheckoutAction()
    data class ItemSelected(val item: DialogItem) : OrderCheckoutAction()
    data class PromoCodeChanged(val code: String) : OrderCheckoutAction()
    data object BonusesSwitched : OrderCheckoutAction()
    data object ApplyPromoCode : OrderCheckoutAction()
    data object ShowContracts : OrderCheckoutAction()
    data object ShowPayments : OrderCheckoutAction()
    data object ShowDates : OrderCheckoutAction()
    data object ConfirmOrder : OrderCheckoutAction()
}
