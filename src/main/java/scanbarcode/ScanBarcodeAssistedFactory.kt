package scanbarcode

import gb.cydatra.pro.ui.screen.scanbarcode.ScanBarcodePayload

/** Builds the scanner screen's view model. */
fun interface ScanBarcodeAssistedFactory {
    fun create(payload: ScanBarcodePayload): ScanBarcodeViewModel
}
