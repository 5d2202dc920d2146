/*
 * Lists the one-shot side effects that the reducer hands to the screen, such as navigation,
 * dismissal and error display, kept apart from persistent state.
 */
package app.createchat

import gb.smartchat.library.entity.Chat
import gb.smartchat.library.entity.Contact

internal sealed class CreateChatEffect {
    internal abstract class ShowChat : CreateChatEffect() {
        abstract val chat: Chat
    }

    internal object Dismiss : CreateChatEffect()
    internal data class ShowErrorMessage(val error: Throwable) : CreateChatEffect()
    /**
     * Emitted only in create-group mode, and only when at least one contact is selected.
     */
    internal data class NavigateToGroupComplete(val selectedContacts: List<Contact>) :
        CreateChatEffect()

    internal data class AddMembersToChat(val selectedContacts: List<Contact>) : CreateChatEffect()
    internal object NavigateBack : CreateChatEffect()
}
