/*
 * Actions from the verify screen: code edits and resend taps.
 */
package auth.verify

import app.mvi.UiEvent

sealed class VerifyAction : UiEvent {
    data class OnCodeInput(val value: String) : VerifyAction()
    data object OnResendClick : VerifyAction()
}
