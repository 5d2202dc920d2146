/*
 * Builds the dialog state from the payload throwable and decides what the dialog's action does. A
 * SwnnApiException with code 404, or an UnregisteredClientException, starts a logout. Any other
 * error emits CloseDialog.
 */
package appdialog

import app.mvi.BaseViewModel
import app.mvi.UiAction
import app.session.LogoutCleaner
import gb.cydatra.pro.data.source.api.exception.SwnnApiException
import gb.cydatra.pro.data.source.api.exception.UnregisteredClientException
import gb.cydatra.pro.ui.model.dialog.getDialog
import gb.cydatra.pro.ui.screen.appdialog.AppDialogPayload
import gb.cydatra.pro.utils.ErrorLogger
import java.net.HttpURLConnection
import kotlinx.coroutines.launch

class AppDialogViewModel(
    private val logoutUseCase: LogoutCleaner,
    private val payload: AppDialogPayload,
) : BaseViewModel<AppDialogUiState, AppDialogUiEvent, UiAction>() {

    private val initialState = AppDialogUiState(
        dialog = payload.throwable.getDialog({
            // Unknown (404) or unregistered clients are logged out; other errors just close the dialog
            when (val error = payload.throwable) {
                is SwnnApiException -> {
                    // For example, code 404 triggers logout, while code 500 closes the dialog.
                    if (error.code == HttpURLConnection.HTTP_NOT_FOUND) {
                        logout()
                    } else {
                        addUiEvent(AppDialogUiEvent.CloseDialog)
                    }
                }

                is UnregisteredClientException -> logout()

                else -> addUiEvent(AppDialogUiEvent.CloseDialog)
            }
        }),
    )

    override fun createInitialState() = initialState

    override fun onAction(uiAction: UiAction) = Unit

    override fun onError(ex: Throwable) {
        ErrorLogger.logError(ex)
    }

    /**
     * runCatching swallows failures from clearAll, so loading is reset and OpenLogin is emitted
     * even when clearing throws. Loading stays set for the whole time clearAll runs, which keeps
     * the fragment's spinner up.
     */
    private fun logout() = scope.launch {
        runCatching {
            updateState { it.copy(isLoading = true) }
            logoutUseCase.clearAll()
        }
        updateState { it.copy(isLoading = false) }
        addUiEvent(AppDialogUiEvent.OpenLogin)
    }
}
