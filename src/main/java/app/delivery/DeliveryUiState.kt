/*
 * Immutable screen state for deliveries that implements UiState; its defaults describe a screen
 * that is loading, with content hidden and no error or dialog.
 */
package app.delivery

import gb.cydatra.pro.ui.model.dialog.Dialog
import app.mvi.UiState

data class DeliveryUiState(
    val isLoading: Boolean = true,
    val contentIsVisible: Boolean = false,
    val placeholder: DeliveryStatus = DeliveryStatus.NONE,
    val error: Throwable? = null,
    val shopCoordinates: Pair<Double, Double> = Pair(0.0, 0.0),
    val createShopMarker: Boolean = false,
    val dialog: Dialog? = null
) : UiState {
    /**
     * Placeholder reasons; NONE is the default value of the placeholder field.
     */
    enum class DeliveryStatus {
        NO_DELIVERIES, NO_DELIVERY_FOR_AUTO, NO_INTERNET, OTHER, NONE
    }
}
