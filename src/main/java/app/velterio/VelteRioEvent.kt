/*
 * One-off effects the view model emits through addUiEvent: closing, errors, messages, and passing
 * on the kept marks and comment.
 */
package app.velterio

import app.mvi.UiEvent2

sealed class VelteRioEvent : UiEvent2() {
    data object CloseScreen : VelteRioEvent()

    data class ProcessError(val e: Throwable) : VelteRioEvent()

    data class ShowMessage(val message: VelteRioMessage) : VelteRioEvent()

    data class OpenCreateRequestScreen(
        val marks: List<String>,
        val comment: String,
    ) : VelteRioEvent()
}
