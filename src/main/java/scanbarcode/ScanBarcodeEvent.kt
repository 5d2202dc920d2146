package scanbarcode

import app.mvi.UiEvent2
import gb.cydatra.pro.domain.model.goods.Product

/** What the scanner screen's view model asks the screen to do once. */
sealed class ScanBarcodeEvent : UiEvent2() {
    data class OpenProduct(val product: Product) : ScanBarcodeEvent()
    data object Vibrate : ScanBarcodeEvent()
    data object ShowEmpty : ScanBarcodeEvent()
    data class ShowError(val error: Throwable) : ScanBarcodeEvent()
    data object Dismiss : ScanBarcodeEvent()
}
