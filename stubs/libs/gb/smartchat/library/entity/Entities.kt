/*
 * Stand-in for the chat library's entities (see app.image2.ChatSdk): a chat, its messages, users, mentions,
 * quotes, files, read marks and message changes with the members that their callers (the chat's store,
 * app.chat.event.ChatStore) use, the contacts and their groups that the chat creation
 * (app.createchat.CreateChatViewModel) filters, and the profiles that app.net.result.ChatApi and the
 * library's responses name, with none of theirs used.
 */
package gb.smartchat.library.entity

import com.google.gson.annotations.SerializedName
import data.network.FileSource
import java.time.ZonedDateTime

data class Chat(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("users") private val userList: List<User>? = null,
) {
    val users: List<User> get() = userList.orEmpty()

    /** The user's read marks in the chat; the stand-in server keeps none, so nothing is read. */
    fun getReadInfo(userId: String): ReadInfo = ReadInfo(unreadCount = 0, newReadId = -1L, otherReadId = -1L)
}

data class Message(
    @SerializedName("id") val id: Long,
    @SerializedName("chat_id") val chatId: Long,
    @SerializedName("sender_id") val senderId: String?,
    @SerializedName("client_id") val clientId: String?,
    @SerializedName("chat_name") val chatName: String?,
    @SerializedName("sender_name") val senderName: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("sender") val sender: User?,
    @SerializedName("quoted") val quoted: QuotedMessage?,
    @Transient val time: ZonedDateTime?,
    @Transient val editTime: ZonedDateTime?,
    @SerializedName("file") val file: File?,
    @SerializedName("mentions") val mentions: List<Mention>?,
) {
    fun isOwn(userId: String): Boolean = senderId == userId
}

data class QuotedMessage(
    @SerializedName("id") val id: Long,
    @SerializedName("text") val text: String?,
    @SerializedName("sender_id") val senderId: String?,
)

data class Mention(
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("offset") val offset: Int,
    @SerializedName("length") val length: Int,
)

data class User(
    @SerializedName("id") val id: Long?,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("company") val company: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("color") val color: String?,
    @SerializedName("uuid") val uuid: String?,
)

data class ReadInfo(val unreadCount: Int, val newReadId: Long, val otherReadId: Long)

data class ChangedMessage(@SerializedName("message_id") val messageId: Long, @SerializedName("text") val text: String?)

data class File(@Transient val source: FileSource)

data class Contact(@SerializedName("id") val id: Long, @SerializedName("name") val name: String?)

data class Group(@SerializedName("name") val name: String?, @SerializedName("contacts") val contacts: List<Contact>)

class UserProfile
