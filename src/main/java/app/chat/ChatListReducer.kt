/*
 * Turns chat-list events into a new ChatListState, running a paging state machine and sending UI
 * side effects through the listener passed to reduce. Loading, new-chat, unarchive, leave and
 * external-archive events request page 1. They move paging to EMPTY_PROGRESS when nothing is
 * shown, or to REFRESH otherwise, and NewPage or PageError then settles that state. ChatsIdle asks
 * for the next page only from DATA, so page loads are chained one at a time. Pin and archive
 * requests change the list at once and report outward, and their error events put the original
 * chat back.
 */
package app.chat

import ui.widgets.StateStore
import gb.smartchat.library.entity.Chat
import gb.smartchat.library.entity.User

class ChatListReducer(private val userId: String) : StateStore<ChatListState, ChatEvent, ChatUiEvent>(ChatListState()) {
  override fun reduce(
    state: ChatListState,
    action: ChatEvent,
    sideEffectListener: (ChatUiEvent) -> Unit,
  ): ChatListState {
    return when (action) {
      is ChatEvent.ChatsLoading -> {
        // The page-1 request is emitted before the new state is returned. Empty states map to
        // EMPTY_PROGRESS and states with data map to REFRESH, which decides how the reply is
        // handled.
        sideEffectListener(ChatUiEvent.LoadPage(1))
        state.copy(
          pagingState = when (state.pagingState) {
            LoadState.EMPTY, LoadState.EMPTY_PROGRESS, LoadState.EMPTY_ERROR -> LoadState.EMPTY_PROGRESS
            LoadState.DATA, LoadState.REFRESH, LoadState.NEW_PAGE_PROGRESS, LoadState.FULL_DATA -> LoadState.REFRESH
          }
        )
      }
      is ChatEvent.ChatsIdle -> {
        when (state.pagingState) {
          // Only DATA starts a further load, so idle events during a load, after FULL_DATA or with
          // an empty list do nothing. For example, pageCount 2 requests LoadPage(3).
          LoadState.DATA -> {
            sideEffectListener(ChatUiEvent.LoadPage(state.pageCount + 1))
            state.copy(pagingState = LoadState.NEW_PAGE_PROGRESS)
          }
          else -> state
        }
      }
      is ChatEvent.NewPage -> {
        when (state.pagingState) {
          // A first-page reply replaces the whole list and resets pageCount to 1. An empty reply
          // leaves the list empty in state EMPTY.
          LoadState.EMPTY_PROGRESS, LoadState.REFRESH -> {
            if (action.items.isEmpty()) state.copy(chatList = emptyList(), pagingState = LoadState.EMPTY)
            else state.copy(
              chatList = action.items.sorted(),
              pagingState = LoadState.DATA,
              pageCount = 1,
            )
          }
          // An empty appended page means the end was reached, and FULL_DATA stops ChatsIdle from
          // asking again. Otherwise the page is merged, re-sorted and counted, so 2 becomes 3.
          LoadState.NEW_PAGE_PROGRESS -> {
            if (action.items.isEmpty()) state.copy(pagingState = LoadState.FULL_DATA)
            else state.copy(chatList = (state.chatList + action.items).sorted(), pagingState = LoadState.DATA, pageCount = state.pageCount + 1)
          }

          else -> state
        }
      }
      is ChatEvent.PageError -> {
        // Replies in any other state are ignored, in the same way as in NewPage.
        when (state.pagingState) {
          // With nothing shown, the error becomes a state and no message is shown. With data
          // shown, the list is kept, a message is shown and paging returns to DATA, so the next
          // ChatsIdle retries.
          LoadState.EMPTY_PROGRESS -> state.copy(pagingState = LoadState.EMPTY_ERROR)
          LoadState.REFRESH -> {
            sideEffectListener(ChatUiEvent.ShowError(action.error))
            state.copy(pagingState = LoadState.DATA)
          }
          LoadState.NEW_PAGE_PROGRESS -> {
            sideEffectListener(ChatUiEvent.ShowError(action.error))
            state.copy(pagingState = LoadState.DATA)
          }
          else -> state
        }
      }
      is ChatEvent.ReadMessage -> {
        // update chat list
        val targetChatIndex = state.chatList.indexOfFirst { it.id == action.messageRead.chatId }
        // Returns from reduce at once when the chat is not in the list.
        if (targetChatIndex < 0) return state
        val targetChat = state.chatList.toMutableList().apply {
          this[targetChatIndex] = this[targetChatIndex].copy(
            users = this[targetChatIndex].users.map { user ->
              if (user.userId == action.messageRead.userId) {
                // readUpTo becomes the largest id, so ["5","12","9"] gives 12. maxOf throws on an
                // empty messageIds, and toLong throws on text that is not a number.
                user.copy(readUpTo = action.messageRead.messageIds.maxOf { it.toLong() })
              } else user
            },
          )
        }
        state.copy(chatList = targetChat)
      }
      is ChatEvent.ChatUnreadCountChanged -> {
        val targetChatIndex = state.chatList.indexOfFirst { it.id == action.chatId }
        // Unknown chat ids leave the state unchanged.
        if (targetChatIndex < 0) return state
        val targetChat = state.chatList.toMutableList().apply {
          this[targetChatIndex] = this[targetChatIndex].copy(
            unreadCount = action.unreadCount
          )
        }
        state.copy(chatList = targetChat)
      }
      is ChatEvent.NewChatCreated -> {
        val chatList = state.chatList.toMutableList()
        // The chat is put on top without sorting and stays there until the page-1 reload replaces
        // the list.
        chatList.add(0, action.chat)
        sideEffectListener(ChatUiEvent.LoadPage(1))
        state.copy(
          chatList = chatList,
          pagingState = when (state.pagingState) {
            LoadState.EMPTY, LoadState.EMPTY_PROGRESS, LoadState.EMPTY_ERROR -> LoadState.EMPTY_PROGRESS
            LoadState.DATA, LoadState.REFRESH, LoadState.NEW_PAGE_PROGRESS, LoadState.FULL_DATA -> LoadState.REFRESH
          },
        )
      }
      is ChatEvent.PinChatRequest2 -> {
        // If the chat is already in the requested pin state, nothing happens and no side effect is
        // sent.
        if (action.chat.pinned == action.pin) state
        else {
          // The request is reported even when the chat is not in the loaded list.
          sideEffectListener(ChatUiEvent.ShowPinChat(action.chat, action.pin))
          val chatList = state.chatList.toMutableList()
          val i = chatList.indexOfFirst { it.id == action.chat.id }
          if (i >= 0) {
            val kek = chatList[i].copy(pinned = action.pin)
            chatList[i] = kek
            // The list is re-sorted after the change, so the pinned flag takes part in the same
            // ordering that sorted() uses elsewhere.
            chatList.sort()
          }
          state.copy(chatList = chatList)
        }
      }
      is ChatEvent.PinChatSuccess -> state
      is ChatEvent.PinChatError -> {
        sideEffectListener(ChatUiEvent.ShowPinChatError(action.didYouPin(), action.error))
        val chatList = state.chatList.toMutableList()
        val i = chatList.indexOfFirst { it.id == action.originalChat.id }
        if (i >= 0) {
          // Rolls back the local pin by putting the chat back as it was before the request.
          chatList[i] = action.originalChat
          chatList.sort()
        }
        state.copy(chatList = chatList)
      }
      is ChatEvent.ArchiveChatRequest -> {
        sideEffectListener(ChatUiEvent.ShowArchiveChat(action.chat, action.reason))
        val chatList = state.chatList.toMutableList()
        // remove matches by equals, so a copy whose fields have changed is not removed.
        chatList.remove(action.chat)
        state.copy(chatList = chatList)
      }
      is ChatEvent.ArchiveChatSuccess -> state
      is ChatEvent.ArchiveChatError -> {
        sideEffectListener(ChatUiEvent.ShowArchiveChatError(action.didYouUnarchive(), action.error))
        val chatList = state.chatList.toMutableList()
        // The original chat is added back with no duplicate check.
        chatList.add(action.originalChat)
        chatList.sort()
        state.copy(chatList = chatList)
      }
      is ChatEvent.ChatUnarchived -> {
        val chatList = state.chatList.toMutableList()
        chatList.add(action.chat)
        chatList.sort()
        // The chat is shown locally right away, and page 1 is also reloaded.
        sideEffectListener(ChatUiEvent.LoadPage(1))
        state.copy(
          chatList = chatList,
          pagingState = when (state.pagingState) {
            LoadState.EMPTY, LoadState.EMPTY_PROGRESS, LoadState.EMPTY_ERROR -> LoadState.EMPTY_PROGRESS
            LoadState.DATA, LoadState.REFRESH, LoadState.NEW_PAGE_PROGRESS, LoadState.FULL_DATA -> LoadState.REFRESH
          },
        )
      }
      is ChatEvent.LeaveChat -> {
        val index = state.chatList.indexOfFirst { it.id == action.chat.id }
        if (index < 0) return state
        val chatList = state.chatList.toMutableList()
        chatList.removeAt(index)
        sideEffectListener(ChatUiEvent.LoadPage(1))
        state.copy(
          chatList = chatList,
          pagingState = when (state.pagingState) {
            LoadState.EMPTY, LoadState.EMPTY_PROGRESS, LoadState.EMPTY_ERROR -> LoadState.EMPTY_PROGRESS
            LoadState.DATA, LoadState.REFRESH, LoadState.NEW_PAGE_PROGRESS, LoadState.FULL_DATA -> LoadState.REFRESH
          },
        )
      }
      is ChatEvent.ExternalChatArchived -> {
        // Filtering by id removes every entry with that id.
        val chatList = state.chatList.filter { it.id != action.chat.id }
        sideEffectListener(ChatUiEvent.LoadPage(1))
        state.copy(
          chatList = chatList,
          pagingState = when (state.pagingState) {
            LoadState.EMPTY, LoadState.EMPTY_PROGRESS, LoadState.EMPTY_ERROR -> LoadState.EMPTY_PROGRESS
            LoadState.DATA, LoadState.REFRESH, LoadState.NEW_PAGE_PROGRESS, LoadState.FULL_DATA -> LoadState.REFRESH
          },
        )
      }
      is ChatEvent.ChatEdited -> {
        // The edited chat keeps its position, because the list is not re-sorted.
        val chatList = state.chatList.map { if (it.id == action.chat.id) action.chat else it }
        state.copy(chatList = chatList)
      }
    }
  }

}
