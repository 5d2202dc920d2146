/*
 * Holds the immutable checkout screen state as one data class implementing UiState, with nested
 * promo-code and redeem-input states. Every field except pointsForRedeem and redeemInput has a
 * default, so only those two must be passed when building it, and new values come from copy().
 */
package app.checkout.state

import gb.cydatra.pro.domain.model.ShipmentDates
import gb.cydatra.pro.domain.model.cart.CartModel
import gb.cydatra.pro.domain.model.cart.PromoCodeGift
import gb.cydatra.pro.domain.model.loyaltysystem.PointsForRedeem
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.model.dialog.Dialog
import app.mvi.UiState

/**
 * Each list of options (shipping dates, contract types, payment types) is paired with a nullable
 * chosen value of the same type, which starts as null.
 */
data class OrderCheckoutUiState(
    val isLoading: Boolean = false,
    val placeholder: Placeholder? = null,
    val pointsForRedeem: PointsForRedeem,
    val canRedeemBonuses: Boolean = false,
    val redeemInput: RedeemInputState,
    val shippingDates: List<ShipmentDates.Date> = emptyList(),
    val contractTypes: List<ShipmentDates.Contract> = emptyList(),
    val paymentTypes: List<String> = emptyList(),
    val shippingDate: ShipmentDates.Date? = null,
    val contractType: ShipmentDates.Contract? = null,
    val paymentType: String? = null,
    val isErrorDefaultDateAlertVisible: Boolean = false,
    val isMakeOrderButtonEnabled: Boolean = false,
    val promoCodeState: PromoCodeState = PromoCodeState(),
    val cartModel: CartModel? = null,
    val dialog: Dialog? = null,
) : UiState {

    /**
     * Defaults to an empty, hidden, unapplied, error-free code with no gift or supporting text, so
     * the outer state can be built without it.
     */
    data class PromoCodeState(
        val value: String = "",
        val isLoading: Boolean = false,
        val isVisible: Boolean = false,
        val isApplied: Boolean = false,
        val isError: Boolean = false,
        val gift: PromoCodeGift? = null,
        val supportingText: String? = null,
    )

    /**
     * redeemValue is kept as a String, so any conversion to a number happens outside this class;
     * shouldRedeem starts false.
     */
    data class RedeemInputState(
        val redeemValue: String,
        val shouldRedeem: Boolean = false,
    )
}
