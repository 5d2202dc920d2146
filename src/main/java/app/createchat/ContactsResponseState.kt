/*
 * Models the three stages of a contacts load: still loading, failed with an error, or succeeded
 * with the list of groups.
 */
package app.createchat

import gb.smartchat.library.entity.Group

sealed class ContactsResponseState {
    internal object Loading : ContactsResponseState()
    internal data class Failure(val error: Throwable) : ContactsResponseState() {
        override fun toString(): String = "Error(error=$error)"
    }

    internal data class Success(val groups: List<Group>) : ContactsResponseState() {
        override fun toString(): String = "Data(groups=$groups)"
    }
}
