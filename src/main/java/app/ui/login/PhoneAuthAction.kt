package app.ui.login

import app.mvi.UiEvent

/** What the user does on the login screen: LoginScreen sends these, PhoneAuthViewModel handles them. */
sealed class PhoneAuthAction : UiEvent {
    data object SubmitPhoneAction : PhoneAuthAction()
    data class InputChangedAction(val text: String) : PhoneAuthAction()
    data object BackPressedAction : PhoneAuthAction()
    data object ToggleSecretAction : PhoneAuthAction()
    data object CodeAttemptAction : PhoneAuthAction()
}
