/*
 * Stand-in for the chat library's entities (see app.image2.ChatSdk): a chat and its messages with the
 * members that their callers use, and the contacts, groups, files and profiles that app.net.result.ChatApi
 * and the library's responses name, with none of theirs used.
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

class Contact

class Group

class File

class UserProfile
