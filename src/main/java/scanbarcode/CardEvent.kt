/*
 * Defines the card interactions that the barcode scanning screen reports back to its screen logic
 * as UI events. Most events carry the ProductCard they concern, and some also carry the new value.
 * OnGiftClick is the only event with no data.
 */
package scanbarcode

import gb.cydatra.pro.ui.model.ProductCard
import app.mvi.UiEvent

sealed class CardEvent : UiEvent {

    data class OnBarcodeScanned(val value: String) : CardEvent()

    data class OnItemClick(val item: ProductCard) : CardEvent()

    data class OnPlusClick(val item: ProductCard) : CardEvent()

    data class OnMinusClick(val item: ProductCard) : CardEvent()

    /**
     * Carries both the card and the ProductCard.QuantumState that was chosen for it.
     */
    data class OnQuantumSelected(val item: ProductCard, val newQuantum: ProductCard.QuantumState) :
        CardEvent()

    data class OnTextInput(val item: ProductCard, val newText: String) : CardEvent()

    data class OnFocusChanged(val item: ProductCard, val isFocused: Boolean) : CardEvent()

    data class OnAddToCartClick(val item: ProductCard) : CardEvent()

    data object OnGiftClick : CardEvent()
}
