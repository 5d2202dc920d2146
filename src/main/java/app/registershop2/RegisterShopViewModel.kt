/*
 * Backs the shop registration form. It seeds its state from a saved draft or a stored phone, turns
 * form events into filtered state updates, and saves each update back as a draft. On submit it
 * either sends a registration code or, while the SMS cooldown runs and the submitted data still
 * matches, goes straight to verification. Events enter through onAction and handleUiAction, state
 * changes go through updateState, and navigation and errors leave as effects via addUiEvent. The
 * payload's flow decides whether the agreements are shown and is passed on to the verify screen.
 */
package app.registershop2

import gb.cydatra.pro.ui.screen.auth.AuthFlow
import gb.cydatra.pro.ui.screen.auth.contact.ContactPayload
import gb.cydatra.pro.ui.screen.auth.registershop.RegisterShopPayload
import gb.cydatra.pro.ui.screen.auth.verify.VerifyPayload
import gb.cydatra.pro.domain.model.auth.RegisterShopDraft
import app.mvi.BaseViewModel
import app.mvi.UiEvent
import app.shop.InputValidator
import app.shop.PhoneNumberResolver
import app.shop.RegisterShopDraftProvider
import app.shop.RegistrationCalls
import app.shop.RegistrationDataProvider
import app.shop.ResendTimer
import app.shop.ShopRegistrar
import kotlinx.coroutines.launch

class RegisterShopViewModel internal constructor(
    private val registerShopUseCase: RegistrationCalls,
    private val getSavedPhoneUseCase: PhoneNumberResolver,
    private val getSmsResendCooldownUseCase: ResendTimer,
    private val getRegistrationDataUseCase: RegistrationDataProvider,
    private val getRegisterShopDraftUseCase: RegisterShopDraftProvider,
    private val saveRegisterShopDraftUseCase: ShopRegistrar,
    private val payload: RegisterShopPayload,
    private val phoneLength: Int,
) : BaseViewModel<RegisterShopUiState, RegisterShopEffect, UiEvent>() {

    private val initialState: RegisterShopUiState

    init {
        val draft = getRegisterShopDraftUseCase.getDraft()
        // A draft phone wins over the stored one and is cut to its last phoneLength characters;
        // for example, draft 79991234567 with phoneLength 10 yields 9991234567.
        val savedPhone = draft?.phoneNumber?.takeLast(phoneLength) ?: getSavedPhoneUseCase.getPhoneTruncated(phoneLength)
        val fromOnboarding = payload.flow is AuthFlow.RegisterShopFromOnboarding
        // The phone stays editable when it is shorter than phoneLength (for example, empty) or
        // when the flow comes from onboarding, which also shows the agreement checkboxes. Missing
        // draft fields default to empty text and unchecked boxes.
        initialState = RegisterShopUiState(
            phoneMaxLength = phoneLength,
            phone = savedPhone,
            isPhoneEditable = savedPhone.length < phoneLength || fromOnboarding,
            name = draft?.shopName.orEmpty(),
            inn = draft?.inn.orEmpty(),
            code = draft?.shopCode.orEmpty(),
            areAgreementsVisible = fromOnboarding,
            isPrivacyPolicyChecked = draft?.isPrivacyPolicyChecked ?: false,
            isPersonalDataChecked = draft?.isPersonalDataChecked ?: false,
            isInfoChecked = draft?.isInfoChecked ?: false,
        )
    }

    /**
     * Only RegisterShopEvent values may arrive here; any other UiEvent fails the cast.
     */
    override fun onAction(event: UiEvent) = handleUiAction(event as RegisterShopEvent)

    override fun createInitialState() = initialState

    /**
     * Clears the loading flag so the form can be used again, then emits the error as an effect.
     */
    override fun onError(ex: Throwable) {
        updateState { it.copy(isLoading = false) }
        addUiEvent(RegisterShopEffect.ShowError(ex))
    }

    fun handleUiAction(uiAction: RegisterShopEvent) {
        when (uiAction) {
            is RegisterShopEvent.OnRegisterShopClick -> onRegisterShopClick()

            is RegisterShopEvent.OnPhoneInput -> onPhoneInput(uiAction.value)
            is RegisterShopEvent.OnSwitchPhoneInfo -> onPhoneInfoToggle()
            is RegisterShopEvent.OnNameInput -> onNameInput(uiAction.value)
            is RegisterShopEvent.OnInnInput -> onInnInput(uiAction.value)
            is RegisterShopEvent.OnCodeInput -> onCodeInput(uiAction.value)
            is RegisterShopEvent.OnCodeInfoSwitch -> onCodeInfoToggle()

            is RegisterShopEvent.OnPrivacyPolicySwitch -> onPrivacyPolicyToggle()
            is RegisterShopEvent.OnPrivacyPolicyClick -> addUiEvent(RegisterShopEffect.NavigateToPrivacyPolicy)

            is RegisterShopEvent.OnPersonalDataSwitch -> onPersonalDataToggle()
            is RegisterShopEvent.OnPersonalDataClick -> addUiEvent(RegisterShopEffect.NavigateToPersonalData)
            is RegisterShopEvent.OnPersonalDataPolicyClick -> addUiEvent(RegisterShopEffect.NavigateToPersonalDataPolicy)

            is RegisterShopEvent.OnInfoSwitch -> onInfoToggle()
            is RegisterShopEvent.OnInfoClick -> addUiEvent(RegisterShopEffect.NavigateToInfo)
            is RegisterShopEvent.OnDontKnowCodeClick -> onDontKnowCodeClick()
        }
    }

    private fun onDontKnowCodeClick() {
        val state = readOnlyState.value
        // Passes the current phone, name and INN to the contact screen; the code is not passed.
        addUiEvent(RegisterShopEffect.NavigateToContact(ContactPayload(state.phone, state.name, state.inn)))
    }

    private fun onCodeInfoToggle() {
        updateState { it.copy(showCodeInfo = !it.showCodeInfo) }
    }

    private fun onCodeInput(value: String) {
        // Keeps only digits, and only the last eight of them: input 12-34-56-789 becomes
        // 123456789, then 23456789.
        val newCode = value.filter { it.isDigit() }.takeLast(8)
        updateState { it.copy(code = newCode) }
        saveData(readOnlyState.value)
    }

    private fun onPrivacyPolicyToggle() {
        updateState { it.copy(isPrivacyPolicyChecked = !it.isPrivacyPolicyChecked) }
        saveData(readOnlyState.value)
    }

    private fun onInfoToggle() {
        updateState { it.copy(isInfoChecked = !it.isInfoChecked) }
        saveData(readOnlyState.value)
    }

    private fun onInnInput(inn: String) {
        val filteredInn = InputValidator.extractDigits(inn)
        updateState { it.copy(inn = filteredInn) }
        saveData(readOnlyState.value)
    }

    private fun onNameInput(value: String) {
        val maxLength = 25
        // Input longer than 25 characters is ignored entirely rather than truncated, so the
        // previous name stays.
        if (value.length > maxLength) return
        updateState { it.copy(name = value) }
        saveData(readOnlyState.value)
    }

    private fun onPersonalDataToggle() {
        updateState { it.copy(isPersonalDataChecked = !it.isPersonalDataChecked) }
        saveData(readOnlyState.value)
    }

    private fun onPhoneInput(value: String) {
        val state = readOnlyState.value
        // A locked phone ignores every edit.
        if (!state.isPhoneEditable) return
        if (value.length > phoneLength) return
        // An empty value passes the check, so clearing the field works; a single non-digit drops
        // the whole input.
        if (value.all { it.isDigit() }) {
            updateState { it.copy(phone = value) }
            saveData(readOnlyState.value)
        }
    }

    private fun onPhoneInfoToggle() {
        // Info panel visibility is not written to the draft.
        updateState { it.copy(showPhoneInfo = !it.showPhoneInfo) }
    }

    // True when the last submitted registration data matches the current input.
    private fun checkDataChanged(): Boolean {
        // Without earlier submitted data this returns false, so the click goes to the network
        // path. The name is trimmed before comparison, while the draft stores it untrimmed.
        val regData = getRegistrationDataUseCase.getRegistrationData() ?: return false
        val state = readOnlyState.value
        return regData.phoneNumber == state.phone
                && regData.shopName == state.name.trim()
                && regData.inn == state.inn
                && regData.shopCode == state.code
    }

    private fun onRegisterShopClick() {
        // While the SMS cooldown runs and nothing changed, go straight to verification.
        if (getSmsResendCooldownUseCase.secondsLeft > 0 && checkDataChanged()) {
            // The message text is empty here because no new code was requested.
            addUiEvent(RegisterShopEffect.NavigateToVerify(VerifyPayload("", payload.flow)))
            return
        }

        // The loading flag stays set until the coroutine finishes or onError clears it.
        updateState { it.copy(isLoading = true) }

        scope.launch {
            // State is read again inside the coroutine, and the text returned by the call is
            // forwarded to the verify screen along with the flow.
            val state = readOnlyState.value
            val text = registerShopUseCase.sendRegistrationCode(state.phone, state.inn, state.code, state.name)
            updateState { it.copy(isLoading = false) }
            addUiEvent(RegisterShopEffect.NavigateToVerify(VerifyPayload(text, payload.flow)))
        }
    }

    /**
     * Writes every form field and checkbox to the draft store that init reads, so a later instance
     * starts from these values.
     */
    private fun saveData(state: RegisterShopUiState) {
        saveRegisterShopDraftUseCase.saveShopDraft(
            RegisterShopDraft(
                phoneNumber = state.phone,
                shopName = state.name,
                inn = state.inn,
                shopCode = state.code,
                isPrivacyPolicyChecked = state.isPrivacyPolicyChecked,
                isPersonalDataChecked = state.isPersonalDataChecked,
                isInfoChecked = state.isInfoChecked,
            )
        )
    }
}
