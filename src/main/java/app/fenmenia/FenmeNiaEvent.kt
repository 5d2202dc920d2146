package app.fenmenia

import app.mvi.UiEvent
import gb.cydatra.pro.domain.model.fenmenia.PersonalMessage

/**
 * One-off events sent alongside the state, not stored in it.
 */
sealed class FenmeNiaEvent : UiEvent() {

    data class OnOpenMessage(
        val message: PersonalMessage
    ) : FenmeNiaEvent()

    data class ShowErrorAlert(
        val e: Throwable,
        val isLocalError: Boolean
    ) : FenmeNiaEvent()
}
