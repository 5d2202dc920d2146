/*
 * Actions the personal-message screen sends toward its view model: the connectivity flag, the
 * loading flag, share requests from the page and page load completion.
 */
package ui.personalmessage

import app.mvi.UiEvent

sealed class PersonalMessageAction : UiEvent {
    data class InternetAvailabilityUpdate(val available: Boolean) : PersonalMessageAction()
    data class SetLoading(val isLoading: Boolean) : PersonalMessageAction()
    data class ShareApp(val message: String) : PersonalMessageAction()
    object PageFinished : PersonalMessageAction()
}
