/*
 * Stand-in for the chat library's entities (see app.image2.ChatSdk): a chat and its messages with the
 * members that their callers use, and the users, contacts, groups, files, profiles, read marks and message
 * changes that app.net.result.ChatApi, the library's responses and the chat's events name, with none of theirs used.
 */
package gb.smartchat.library.entity

import com.google.gson.annotations.SerializedName

data class Chat(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String?,
)

data class Message(
    @SerializedName("id") val id: Long,
    @SerializedName("chat_id") val chatId: Long,
    @SerializedName("sender_id") val senderId: String?,
    @SerializedName("client_id") val clientId: String?,
    @SerializedName("text") val text: String?,
)

class User

class Contact

class Group

class File

class UserProfile

class ReadInfo

class ChangedMessage
