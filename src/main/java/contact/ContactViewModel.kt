/*
 * Holds the contact form state (name, inn, phone), seeds it from the payload and updates it from
 * UI actions. Each edit is checked before it is stored. Submit sets a loading flag, requests a
 * result from CodeCalls using the current fields, and shows it in a dialog. Both of that dialog's
 * actions clear it and emit NavigateBack. onError clears loading and emits ShowError.
 */
package contact

import app.mvi.BaseViewModel
import app.shop.CodeCalls
import app.shop.InputValidator
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import gb.cydatra.pro.ui.model.dialog.Dialog
import gb.cydatra.pro.ui.screen.auth.contact.ContactPayload
import kotlinx.coroutines.launch

class ContactViewModel @AssistedInject constructor(
    private val requestShopCodeUseCase: CodeCalls,
    @Assisted private val payload: ContactPayload,
    @Assisted private val maxCodeLength: Int,
) : BaseViewModel<ContactUiState, ContactEffect, ContactUiAction>() {

    override fun createInitialState(): ContactUiState {
        return ContactUiState(
            phoneMaxLength = maxCodeLength,
            name = payload.name,
            inn = payload.inn,
            phone = payload.phone.take(maxCodeLength),
        )
    }

    override fun onAction(action: ContactUiAction) {
        when (action) {
            is ContactUiAction.NameChanged -> onNameChanged(action.value)
            is ContactUiAction.InnChanged -> onAddressChanged(action.value)
            is ContactUiAction.DigitsChanged -> onDigitsChanged(action.value)
            ContactUiAction.Submit -> requestShowroomCode()
        }
    }

    override fun onError(t: Throwable) {
        updateState {
            it.copy(isLoading = false)
        }
        addUiEvent(ContactEffect.ShowError(t))
    }

    /*ui logic*/

    private fun dismissAndNavigateBack() {
        updateState {
            it.copy(dialog = null)
        }
        addUiEvent(ContactEffect.NavigateBack)
    }

    private fun onNameChanged(name: String) {
        // An edit longer than 25 characters is dropped whole, not truncated, and the previous name
        // stays.
        if (name.length > 25) return
        updateState {
            it.copy(name = name)
        }
    }

    private fun onAddressChanged(name: String) {
        updateState {
            // The inn keeps only what extractDigits returns, with no length limit here.
            it.copy(inn = InputValidator.extractDigits(name))
        }
    }

    private fun onDigitsChanged(digits: String) {
        val newDigits = digits
        // The whole edit is rejected if it is too long or has any non-digit. An empty string
        // passes, since all is true on empty, so it clears the phone.
        if (newDigits.length > maxCodeLength || !newDigits.all { it.isDigit() }) return

        updateState {
            it.copy(phone = newDigits)
        }
    }

    /*business logic*/

    private fun requestShowroomCode() {
        // Loading is set before the coroutine starts, so the UI shows it at once.
        updateState { it.copy(isLoading = true) }
        scope.launch {

            // The fields are read when the coroutine runs, not when Submit was sent.
            val current = readOnlyState.value

            val showroomModel = requestShopCodeUseCase.requestContractorId(
                current.phone, current.inn, current.name
            )
            updateState {
                it.copy(
                    isLoading = false,
                    dialog = Dialog(
                        text = showroomModel,
                        positiveButtonAction = { dismissAndNavigateBack() },
                        onCloseDialog = { dismissAndNavigateBack() }
                    )
                )
            }

        }

    }
}
