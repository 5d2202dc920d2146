/*
 * Drives the SMS code screen, holding the entered code, loading flag, error dialog and resend
 * cooldown in the UI state. A complete code starts verification, which emits a navigation event
 * chosen from the auth flow and returned shop, then tracks onboarding as finished. Resend uses the
 * login or registration call depending on the flow. Errors from launched work reach onError, which
 * clears loading and emits an error event.
 */
package auth.verify

import gb.cydatra.pro.domain.model.AppEvent
import gb.cydatra.pro.ui.model.dialog.Dialog
import gb.cydatra.pro.ui.screen.auth.AuthFlow
import gb.cydatra.pro.ui.screen.auth.AuthFlowResolver
import gb.cydatra.pro.ui.screen.auth.verify.VerifyPayload
import app.events.tracking.AppEventTracker
import app.mvi.BaseViewModel
import app.shop.RegistrationCalls
import app.shop.RegistrationDataProvider
import app.shop.ResendTimer
import app.shop.SessionCalls
import app.shop.ShopFetcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VerifyViewModel internal constructor(
    private val getSmsResendCooldownUseCase: ResendTimer,
    private val getRegistrationDataUseCase: RegistrationDataProvider,
    private val loginUseCase: SessionCalls,
    private val registerShopUseCase: RegistrationCalls,
    private val verifyCodeUseCase: ShopFetcher,
    private val sendAppEventUseCase: AppEventTracker,
    private val payload: VerifyPayload
) : BaseViewModel<VerifyUiState, AuthEvent, VerifyAction>() {

    /** Builds the view model for the code screen's payload. */
    fun interface AssistedFactory {
        fun create(payload: VerifyPayload): VerifyViewModel
    }

    /**
     * The phone falls back to an empty string without registration data, and the dialog is null
     * when the payload message is empty.
     */
    override fun createInitialState() = VerifyUiState(
        phone = getRegistrationDataUseCase.getRegistrationData()?.phoneNumber ?: "",
        dialog = buildDialog(payload.message)
    )

    /**
     * Keeps the running countdown so that starting a new cooldown cancels the old one, rather than
     * two loops decrementing together.
     */
    private var resendJob: Job? = null

    init {
        restartCooldown()
    }

    override fun onAction(uiAction: VerifyAction) {
        when (uiAction) {
            is VerifyAction.OnCodeInput -> onCodeChanged(uiAction.value)
            VerifyAction.OnResendClick -> resendCode()
        }
    }

    override fun onError(ex: Throwable) {
        updateState { it.copy(isLoading = false) }
        addUiEvent(AuthEvent.ShowError(ex))
    }

    private fun closeDialog() {
        updateState { it.copy(dialog = null) }
    }

    private fun onCodeChanged(code: String) {
        // Input is ignored while a request runs, and anything longer than five characters is
        // rejected.
        if (readOnlyState.value.isLoading || code.length > CODE_LENGTH) return

        updateState { it.copy(code = code) }
        // Verification starts only when the code reaches exactly five characters, for example on
        // typing the fifth digit.
        if (code.length == CODE_LENGTH) verifyCode(code)
    }

    private fun buildDialog(errorMsg: String): Dialog? {
        // An empty message means no error, so no dialog is built.
        val error = errorMsg.takeIf { it.isNotEmpty() } ?: return null
        return Dialog(text = error, onCloseDialog = ::closeDialog)
    }

    private fun resendCode() = scope.launch {
        updateState { it.copy(isLoading = true) }
        val errorMessage = when (payload.flow) {
            is AuthFlow.Login -> loginUseCase.resendLoginCode()
            else -> registerShopUseCase.resendRegistrationCode()
        }
        // A non-empty message from the resend call becomes a closable dialog.
        updateState { it.copy(isLoading = false, dialog = buildDialog(errorMessage)) }
        restartCooldown()
    }

    private fun setResendCooldown(seconds: Int) {
        resendJob?.cancel()
        updateState { it.copy(resendCooldown = seconds) }
        // A value of zero or less is shown as is and starts no loop. With 3, the state goes 3, 2,
        // 1, 0, one step per second.
        if (seconds <= 0) return

        // Counts the cooldown down once per second.
        resendJob = scope.launch {
            var remaining = seconds
            while (remaining > 0) {
                delay(1000)
                remaining--
                updateState { it.copy(resendCooldown = remaining) }
            }
        }
    }

    private fun restartCooldown() {
        setResendCooldown(getSmsResendCooldownUseCase.secondsLeft)
    }

    private fun verifyCode(code: String) = scope.launch {
        updateState { it.copy(isLoading = true) }
        val response = verifyCodeUseCase.verifyRegistrationCode(code)
        updateState { it.copy(isLoading = false) }
        // The destination depends on both the auth flow and the shop returned by verification.
        addUiEvent(AuthEvent.NavigateToDestination(AuthFlowResolver.resolve(payload.flow, response.shop)))
        sendAppEventUseCase.track(AppEvent.OnboardingFinished)
    }

    companion object {
        private const val CODE_LENGTH = 5
    }

}
