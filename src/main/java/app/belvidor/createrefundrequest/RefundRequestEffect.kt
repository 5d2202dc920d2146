/*
 * Sealed set of one-off screen effects: navigate to refund requests, or surface an error.
 */
package app.belvidor.createrefundrequest

import app.mvi.UiEffect

sealed class RefundRequestEffect : UiEffect() {
    data object OpenRefundRequests : RefundRequestEffect()
    data class ProcessError(val e: Throwable) : RefundRequestEffect()
}
