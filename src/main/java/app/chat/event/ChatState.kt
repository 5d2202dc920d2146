/*
 * Holds one immutable snapshot of a chat, with its users, read info, loaded messages, drafts and
 * composer input. Only chat, users and readInfo must be supplied, since every other property has a
 * default, and changed states can be made with copy.
 */
package app.chat.event

import gb.smartchat.library.entity.Chat
import gb.smartchat.library.entity.Message
import gb.smartchat.library.entity.ReadInfo
import gb.smartchat.library.entity.User
import app.navigation2.DraftSuggestion

/**
 * As a data class, equals compares all eighteen properties, so two states with equal lists count
 * as equal.
 */
data class ChatState(
    val chat: Chat,
    val users: List<User>,
    val readInfo: ReadInfo,
    val messages: List<Message> = emptyList(),
    val draft: List<Message> = emptyList(),
    val pagingState: LoadStatus = LoadStatus.EMPTY,
    val currentText: String = "",
    val replyMessage: Message? = null,
    val editMessage: Message? = null,
    val attachmentState: AttachmentState = AttachmentState.Empty,
    val isSending: Boolean = false,
    val previousAvailable: Boolean = false,
    val nextAvailable: Boolean = false,
    val keyboardOpen: Boolean = true,
    val recording: Boolean = false,
    val typingSenderIds: List<String> = emptyList(),
    val suggestion: DraftSuggestion? = null,
    val mentions: List<User> = emptyList(),
) {
    // Uses the default object string instead of listing every field
    override fun toString(): String = super.toString()
}
