/*
 * Defines the closed set of events a chat screen reacts to: user actions, results of network
 * calls, and internal signals such as typing, connectivity and scroll position. Because the
 * hierarchy is sealed, a `when` over ChatEvent without an else branch must cover every subtype, so
 * adding an event forces each such `when` to handle it. Events without data are singleton objects,
 * and events with data are data classes compared by value.
 */
package app.chat.event

import android.net.Uri
import gb.smartchat.library.entity.ChangedMessage
import gb.smartchat.library.entity.File
import gb.smartchat.library.entity.Message
import gb.smartchat.library.entity.ReadInfo
import gb.smartchat.library.entity.User

/**
 * The nested sealed supertypes at the end are also ChatEvent subtypes, so a handler can match
 * either a concrete event or a shared supertype that exposes a common property.
 */
sealed class ChatEvent {

    //ClientEvents
    object ClientRefresh : ChatEvent()
    object ClientCancel : ChatEvent()
    object ClientClearAttachments : ChatEvent()
    object ClientCloseMenu : ChatEvent()
    object ClientLoadTop : ChatEvent()
    object ClientLoadNext : ChatEvent()

    data class ClientEditMessageRequest(val message: Message) : ChatEvent()
    data class ClientDeleteMessage(val message: Message) : ChatEvent()

    data class ClientTextChanged(val text: String) : ChatEvent()
    data class ClientAttach(val contentUri: Uri) : ChatEvent()
    data class ClientQuoteMessage(val message: Message) : ChatEvent()
    data class ClientScrollToMessage(val messageId: Long) : ChatEvent()
    data class ClientFileClick(val message: Message) : ChatEvent()
    data class ClientMentionClick(val mention: User) : ChatEvent()

    //NetworkEvents
    data class ServerMessageSendSuccess(override val message: Message) : MessageEvent()
    data class ServerMessageSendError(val message: Message) : ChatEvent()

    data class ServerMessageEditSuccess(val message: Message) : ChatEvent()
    data class ServerMessageEditError(val message: Message) : ChatEvent()
    data class ServerMessageDeleteSuccess(val message: Message) : ChatEvent()
    data class ServerMessageDeleteError(val message: Message) : ChatEvent()

    /**
     * fromMessageId links a page result or failure to the request it answers, and it is nullable
     * so a request made without an anchor message can still be matched.
     */
    data class ServerMessageNewPage(val messages: List<Message>, val fromMessageId: Long?) : ChatEvent()
    data class ServerMessagePageError(val throwable: Throwable, val fromMessageId: Long?) : ChatEvent()

    /**
     * Unlike the page events, the target id here is never null.
     */
    data class ServerSpecificPartSuccess(val messages: List<Message>, val targetMessageId: Long) : ChatEvent()
    data class ServerSpecificPartError(val throwable: Throwable) : ChatEvent()

    data class ServerLoadReadInfoSuccess(val readInfo: ReadInfo) : ChatEvent()
    data class ServerLoadReadInfoError(val throwable: Throwable) : ChatEvent()

    data class ServerUploadFileSuccess(val file: File) : ChatEvent()
    data class ServerUploadFileError(val throwable: Throwable) : ChatEvent()

    data class ServerLoadBottomSuccess(val messages: List<Message>) : ChatEvent()
    data class ServerLoadBottomError(val throwable: Throwable) : ChatEvent()

    //Internal
    object InternalTypingStart : ChatEvent()
    object InternalTypingStop : ChatEvent()
    data class InternalTypingTimeIsUp(val senderId: String) : ChatEvent()
    data class InternalConnected(val isOnline: Boolean) : ChatEvent()
    data class InternalAtBottom(val isAtBottom: Boolean) : ChatEvent()
    data class ReadMessage(val message: Message) : ChatEvent()
    data class InternalUpdateMessage(val message: Message) : ChatEvent()

    //Super Classes
    sealed class MessageEvent : ChatEvent() {
        /**
         * ServerMessageSendSuccess overrides this with its constructor property, so it matches
         * both its own type and MessageEvent.
         */
        abstract val message: Message
    }

    sealed class ChangedMessageEvent : ChatEvent() {
        abstract val changedMessage: ChangedMessage
    }

    sealed class TextEvent : ChatEvent() {
        abstract val text: String
    }

    sealed class MessagesLoadEvent : ChatEvent() {
        /**
         * These are message ids as Long, while the sibling supertypes carry Message, User or
         * String lists.
         */
        abstract val messages: List<Long>
    }

    sealed class MessagesUpdateEvent : ChatEvent() {
        abstract val messages: List<Message>
    }

    sealed class MessagesTopEvent : ChatEvent() {
        abstract val messages: List<User>
    }

    sealed class MessagesBottomEvent : ChatEvent() {
        abstract val messages: List<String>
    }
}
