/*
 * One-off screen events; ProcessError carries a failure to report.
 */
package app.ordershistory

import app.mvi.UiEvent2

sealed class UiEvent : UiEvent2() {
    data class ProcessError(
        val e: Throwable
    ) : UiEvent()
}
