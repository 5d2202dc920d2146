package appdialog

import app.mvi.UiEvent

/**
 * One-shot events consumed by AppDialogFragment.handleUiEvent.
 */
sealed class AppDialogUiEvent : UiEvent() {
    data object OpenLogin : AppDialogUiEvent()
    data object CloseDialog : AppDialogUiEvent()
}
