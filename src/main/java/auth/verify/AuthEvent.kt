/*
 * Events the auth flow emits once: an error to show, or a destination to navigate to.
 */
package auth.verify

import app.mvi.UiEvent2
import gb.cydatra.pro.ui.screen.auth.AuthTarget

sealed class AuthEvent : UiEvent2() {
    data class ShowError(val error: Throwable) : AuthEvent()
    data class NavigateToDestination(val destination: AuthTarget) : AuthEvent()
}
