/*
 * One-off screen events: open a chosen personal message, or alert an error marked local or not.
 */
package app.fenmenia

import app.mvi.UiEvent2
import gb.cydatra.pro.domain.model.fenmenia.PersonalMessage

sealed class FenmeNiaEvent : UiEvent2() {

    data class OpenMessage(
        val message: PersonalMessage
    ) : FenmeNiaEvent()

    data class ShowErrorAlert(
        val e: Throwable,
        val isLocalError: Boolean
    ) : FenmeNiaEvent()
}
