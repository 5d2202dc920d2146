/*
 * Defines the closed set of chat events, covering paging, read tracking, sending, editing,
 * deleting, typing, input text and file transfer. Because the class is sealed, a when over it can
 * cover every case without an else branch.
 */
package app.chat.event

import android.net.Uri
import gb.smartchat.library.entity.Message

internal sealed class ChatEvent2 {
    /**
     * Retry and Dismiss carry no data, so each is one shared object instead of a data class.
     */
    object Retry : ChatEvent2()
    object Dismiss : ChatEvent2()
    data class LoadPage(val fromMessageId: Long?, val keyboardOpen: Boolean) : ChatEvent2()
    data class LoadSpecificPart(val fromMessageId: Long) : ChatEvent2()
    data class PageErrorEvent(val throwable: Throwable) : ChatEvent2()
    data class SendMessage(val message: Message) : ChatEvent2()
    data class ReadMessage(val messageId: Long, val unreadCount: Int) : ChatEvent2()
    data class DownloadFile(val message: Message) : ChatEvent2()
    data class CancelDownloadFile(val message: Message) : ChatEvent2()
    data class UploadFile(val contentUri: Uri) : ChatEvent2()
    data class OpenFile(val contentUri: Uri) : ChatEvent2()
    data class LoadReadInfo(val fromMessageId: Long) : ChatEvent2()
    data class DeleteMessage(val message: Message) : ChatEvent2()
    data class TypingTimer(val senderId: String) : ChatEvent2()
    data class EditMessage(val original: Message, val edited: Message) : ChatEvent2()
    data class SetInputText(val text: String) : ChatEvent2()
}
