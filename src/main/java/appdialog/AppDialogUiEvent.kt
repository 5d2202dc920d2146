/*
 * Events the dialog's view model sends to its fragment.
 */
package appdialog

import app.mvi.UiEvent2

sealed class AppDialogUiEvent : UiEvent2() {
    data object OpenLogin : AppDialogUiEvent()
    data object CloseDialog : AppDialogUiEvent()
}
