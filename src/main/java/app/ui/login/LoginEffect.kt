/*
 * One-shot login effects sent as UiEvent2: an error carrying its Throwable, or navigation to
 * verify (with payload), system, shop registration or EULA.
 */
package app.ui.login

import gb.cydatra.pro.ui.screen.auth.verify.VerifyPayload
import app.mvi.UiEvent2

sealed class LoginEffect : UiEvent2() {
    data class ShowError(val error: Throwable) : LoginEffect()
    data class NavigateToVerify(val payload: VerifyPayload) : LoginEffect()
    data object NavigateToSystem : LoginEffect()
    data object NavigateToRegisterShop : LoginEffect()
    data object NavigateToEula : LoginEffect()
}
