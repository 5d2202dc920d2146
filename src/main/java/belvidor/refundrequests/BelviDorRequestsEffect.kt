/*
 * One-shot screen events for the refund request list: closing the screen, opening the QR scanner,
 * and create or delete success notices.
 */
package belvidor.refundrequests

import app.mvi.UiEvent

sealed class BelviDorRequestsEffect : UiEvent {
    object CloseScreen : BelviDorRequestsEffect()
    object OpenScanQrCodeScreen : BelviDorRequestsEffect()
    object ShowCreateSuccess : BelviDorRequestsEffect()
    object ShowDeleteSuccess : BelviDorRequestsEffect()
}
