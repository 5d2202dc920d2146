/*
 * Holds everything the contact-picker screen renders: the load result, the search query, the
 * filtered groups, the selected contacts and a blocking-progress flag.
 */
package app.createchat

import gb.smartchat.library.entity.Contact
import gb.smartchat.library.entity.Group

data class CreateChatState internal constructor(
    internal val contactsResponseState: ContactsResponseState = ContactsResponseState.Loading,
    internal val query: String? = null,
    internal val groupsToShow: List<Group> = emptyList(),
    internal val blockingProgress: Boolean = false,
    internal val selectedContacts: List<Contact> = emptyList()
) {
    override fun toString(): String =
        "State(contactsResponseState=$contactsResponseState, query=$query, groupsToShow=$groupsToShow, " +
            "blockingProgress=$blockingProgress, selectedContacts=$selectedContacts)"
}
