package app.chatsearch

import gb.smartchat.library.entity.Chat
import gb.smartchat.library.entity.Contact

/**
 * Search states: a submitted query, a failed page, a loaded page of chats and contacts with its
 * number, or idle.
 */
sealed class SearchState {
    data class SubmitQuery(val text: String): SearchState()
    data class PageError(val error: Throwable): SearchState()
    data class NewPage(
        val pageNumber: Int,
        val chats: List<Chat>,
        val contacts: List<Contact>
    ): SearchState()
    object Idle: SearchState()
}
