/*
 * Screen state holding a loading flag and the dialog to render.
 */
package appdialog

import app.mvi.UiState
import gb.cydatra.pro.ui.model.dialog.Dialog

data class AppDialogUiState(
    val isLoading: Boolean = false,
    val dialog: Dialog,
) : UiState
