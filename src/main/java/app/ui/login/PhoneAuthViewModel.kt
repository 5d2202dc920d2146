/*
 * Runs the phone-number login screen. It seeds state with a saved phone trimmed to maxLength,
 * routes each PhoneAuthAction through onUiAction to a state update or a one-off LoginEffect, and
 * on submit either goes straight to verification or calls checkPhone in a coroutine. onError turns
 * a failure into a user-not-registered dialog or a ShowError event. A counter of CodeAttemptAction
 * calls opens a text-field dialog whose confirm checks the typed text against a fixed string, and
 * every dialog helper reads or replaces the single dialog slot in LoginUiState.
 */
package app.ui.login

import login.SecretDialogType
import login.SecretDialogType.TextFieldSecretType
import gb.cydatra.pro.domain.model.exception.UserNotFoundException
import gb.cydatra.pro.ui.model.dialog.Dialog
import gb.cydatra.pro.ui.screen.auth.AuthFlow
import gb.cydatra.pro.ui.screen.auth.verify.VerifyPayload
import kotlinx.coroutines.launch
import app.mvi.BaseViewModel
import app.mvi.UiEvent
import app.shop.PhoneNumberResolver
import app.shop.RegistrationDataProvider
import app.shop.ResendTimer
import app.shop.SessionCalls

/**
 * maxLength sets both how much of the saved phone is kept at start and the longest input
 * onCodeEntered accepts.
 */
class PhoneAuthViewModel internal constructor(
    private val getSavedPhoneUseCase: PhoneNumberResolver,
    private val getSmsResendCooldownUseCase: ResendTimer,
    private val getRegistrationDataUseCase: RegistrationDataProvider,
    private val loginUseCase: SessionCalls,
    private val maxLength: Int
) : BaseViewModel<LoginUiState, LoginEffect, UiEvent>() {

    /**
     * Built once at construction, so the saved phone is read a single time and createInitialState
     * returns this same instance.
     */
    private val initialState = LoginUiState(
        phoneMaxLength = maxLength,
        phone = getSavedPhoneUseCase.getPhoneTruncated(maxLength)
    )

    /**
     * Counts CodeAttemptAction calls since the secret dialog last opened; no other action resets
     * it.
     */
    private var attemptCount = 0

    companion object {}

    override fun createInitialState(): LoginUiState {
        return initialState
    }

    fun onUiAction(uiAction: PhoneAuthAction) {
        when (uiAction) {
            is PhoneAuthAction.SubmitPhoneAction -> requestSmsCode()
            is PhoneAuthAction.InputChangedAction -> onCodeEntered(uiAction.text)
            PhoneAuthAction.BackPressedAction -> navigateBack()
            PhoneAuthAction.ToggleSecretAction -> toggleSecretMode()
            PhoneAuthAction.CodeAttemptAction -> handleCodeAttempt()
        }
    }

    /**
     * Loading is cleared first, so the spinner stops in both branches below.
     */
    override fun onError(ex: Throwable) {
        updateState { state ->
            state.clearLoading()
        }
        if (ex is UserNotFoundException) {
            updateState { state ->
                state.showUserNotFound(ex)
            }
        } else {
            addUiEvent(LoginEffect.ShowError(ex))
        }
    }

    /**
     * Any UiEvent that is not a PhoneAuthAction makes this cast throw.
     */
    override fun onAction(action: UiEvent) = onUiAction(action as PhoneAuthAction)

    private fun closeDialog() {
        updateState { state: LoginUiState ->
            state.clearInput()
        }
    }

    private fun LoginUiState.clearInput(): LoginUiState = copy(dialog = null)

    private fun LoginUiState.clearLoading(): LoginUiState = copy(isLoading = false)

    /**
     * The cast is only reached from onError after the type check. Positive closes the dialog and
     * then emits NavigateToRegisterShop; negative and close only clear the dialog.
     */
    private fun LoginUiState.showUserNotFound(e: Throwable) = copy(
        dialog = Dialog(
            title = (e as UserNotFoundException).caption,
            text = e.message,
            type = SecretDialogType.UserNotRegisteredType,
            positiveButtonAction = {
                closeDialog()
                addUiEvent(LoginEffect.NavigateToRegisterShop)
            },
            negativeButtonAction = this@PhoneAuthViewModel::closeDialog,
            onCloseDialog = this@PhoneAuthViewModel::closeDialog
        )
    )

    private fun navigateBack() {
        addUiEvent(LoginEffect.NavigateToEula)
    }

    private fun onCodeEntered(text: String) {
        // Over-long input is dropped whole, not trimmed: with maxLength 10, an 11-character paste
        // leaves phone unchanged.
        if (text.length > maxLength) return
        updateState { state: LoginUiState ->
            state.withEnteredText(text)
        }
    }

    private fun LoginUiState.withEnteredText(text: String): LoginUiState = copy(phone = text)

    private fun LoginUiState.updateSecretUiState(): LoginUiState {
        return copy(showInfo = !showInfo)
    }

    // Every sixth attempt opens the hidden passcode dialog.
    private fun handleCodeAttempt() {
        // Calls one to five only increment; the sixth opens the dialog and resets to 0, so the
        // twelfth opens it again.
        attemptCount++
        if (attemptCount == 6) {
            updateState { state: LoginUiState ->
                state.showSecretDialog()
            }
            attemptCount = 0
        }
    }

    /**
     * Typing reaches the dialog through updateSecretDialogText, which rewrites the text held in
     * its type.
     */
    private fun LoginUiState.showSecretDialog(): LoginUiState = copy(
        dialog = Dialog(
            type = TextFieldSecretType(
                onValueChange = this@PhoneAuthViewModel::updateSecretDialogText
            ),
            positiveButtonAction = this@PhoneAuthViewModel::handleSecretConfirm,
            negativeButtonAction = this@PhoneAuthViewModel::closeDialog,
            onCloseDialog = this@PhoneAuthViewModel::closeDialog
        )
    )

    private fun toggleSecretMode() {
        updateState { state: LoginUiState ->
            state.updateSecretUiState()
        }
    }

    private fun handleSecretConfirm() {
        // Does nothing if no dialog is open or the open one is not the text-field kind.
        val dialog = readOnlyState.value.dialog ?: return
        val secretType = dialog.type as? TextFieldSecretType ?: return
        // On a match the dialog closes before navigation; otherwise it stays open with its error
        // flag set.
        if (secretType.text == "DEBUG_PASSCODE_PLACEHOLDER") {
            closeDialog()
            addUiEvent(LoginEffect.NavigateToSystem)
        } else {
            updateState { state: LoginUiState ->
                state.dismissDialog()
            }
        }
    }

    /**
     * Keeps the dialog open and only sets showError; returns the state unchanged when no
     * text-field dialog is shown.
     */
    private fun LoginUiState.dismissDialog(): LoginUiState {
        val dialog = dialog ?: return this
        val dialogType = dialog.type as? TextFieldSecretType ?: return this
        return copy(
            dialog = dialog.copy(
                type = dialogType.copy(
                    showError = true
                )
            )
        )
    }

    private fun updateSecretDialogText(text: String) {
        updateState { state: LoginUiState ->
            state.withSecretText(text)
        }
    }

    /**
     * Each edit stores the text and clears showError, so the error stays visible only until the
     * next keystroke.
     */
    private fun LoginUiState.withSecretText(text: String): LoginUiState {
        val dialog = dialog ?: return this
        val dialogType = dialog.type as? TextFieldSecretType ?: return this
        return copy(
            dialog = dialog.copy(
                type = dialogType.copy(
                    text = text,
                    showError = false
                )
            )
        )
    }

    private fun LoginUiState.showLoading(): LoginUiState {
        return copy(isLoading = true)
    }

    /**
     * With no registration data oldPhone is null, so the skip below needs both a running cooldown
     * and a matching stored number.
     */
    private fun requestSmsCode() {
        val newPhone = readOnlyState.value.phone
        val registrationData = getRegistrationDataUseCase.getRegistrationData()
        val oldPhone = registrationData?.phoneNumber
        val secondsLast = getSmsResendCooldownUseCase.secondsLeft
        // A still-running resend cooldown for the same number skips the new request.
        if (secondsLast > 0 && newPhone == oldPhone) {
            // The skip path sets no loading flag, makes no call and passes an empty message.
            addUiEvent(LoginEffect.NavigateToVerify(VerifyPayload(
                message = "",
                flow = AuthFlow.Login
            )))
            return
        }
        updateState { state ->
            state.showLoading()
        }
        // Loading is switched on before the launch and cleared only after checkPhone returns.
        scope.launch {
            // The value checkPhone returns becomes the VerifyPayload message.
            val tokenData = loginUseCase.checkPhone(phone = newPhone)
            updateState { state ->
                state.clearLoading()
            }
            addUiEvent(LoginEffect.NavigateToVerify(VerifyPayload(
                message = tokenData,
                flow = AuthFlow.Login
            )))
        }
    }
}
