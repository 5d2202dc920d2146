/*
 * A sealed set, so a `when` used as an expression over it must name every case. The data classes
 * carry a group list, a contact, a query or a Throwable, and the objects carry nothing; `internal`
 * keeps creating and matching them inside this module.
 */
package app.createchat

import gb.smartchat.library.entity.Contact
import gb.smartchat.library.entity.Group

/** What the chat creation's screen and its loads hand to CreateChatViewModel. */
internal sealed class CreateChatAction {
    object Close : CreateChatAction()
    data class GroupsLoaded(val groups: List<Group>) : CreateChatAction()
    data class LoadFailed(val error: Throwable) : CreateChatAction()
    /**
     * The query is nullable, so null is a separate value from an empty string.
     */
    data class QueryChanged(val query: String?) : CreateChatAction()
    object Noop : CreateChatAction()
    data class ToggleContact(val contact: Contact) : CreateChatAction()
    object ConfirmSelection : CreateChatAction()
    data class RemoveContact(val contact: Contact) : CreateChatAction()
    object BackPressed : CreateChatAction()
    data class ErrorOccurred(val error: Throwable) : CreateChatAction()
}
