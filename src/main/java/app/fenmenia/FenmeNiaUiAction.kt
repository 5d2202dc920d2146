package app.fenmenia

import app.mvi.UiAction
import gb.cydatra.pro.domain.model.fenmenia.PersonalMessage

/** What the personal messages screen asks of FenmeNiaViewModel. */
sealed class FenmeNiaUiAction : UiAction {
    /** Opens the message with this id (from a link), once it is loaded. */
    data class OpenMessage(val id: String) : FenmeNiaUiAction()
    data class OpenPersonalMessage(val message: PersonalMessage) : FenmeNiaUiAction()
    data object MarkAllRead : FenmeNiaUiAction()
    data object SendTestMessage : FenmeNiaUiAction()
    data object SendTestNotification : FenmeNiaUiAction()
    data object Reload : FenmeNiaUiAction()
}
