package scanbarcode

import app.mvi.UiState
import gb.cydatra.pro.ui.model.ProductCard
import gb.cydatra.pro.ui.model.cartwidget.CartBarUiModel

/** The scanner screen: the last code read, the product found for it (or none) and the cart bar. */
data class ScanBarcodeState(
    val message: String? = null,
    val isLoading: Boolean = false,
    val showEmpty: Boolean = false,
    val product: ProductCard? = null,
    val isCardDisabled: Boolean = false,
    val cartBar: CartBarUiModel? = null,
) : UiState
