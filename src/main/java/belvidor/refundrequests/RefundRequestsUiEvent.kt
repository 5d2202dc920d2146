/*
 * Lists the one-shot events that the view model emits and that the fragment's handleUiEvent turns
 * into side effects.
 */
package belvidor.refundrequests

import app.mvi.UiEvent2

sealed class RefundRequestsUiEvent : UiEvent2() {
    data object OpenScanQrCodeScreen : RefundRequestsUiEvent()

    data object CloseScreen : RefundRequestsUiEvent()

    data object ShowDeleteSuccess : RefundRequestsUiEvent()

    data object ShowCreateSuccess : RefundRequestsUiEvent()
}
