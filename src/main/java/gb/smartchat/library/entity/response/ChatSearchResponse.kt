/*
 * Gson model for a search result, holding matching chats under "chats" and contact groups under
 * "contacts".
 */
package gb.smartchat.library.entity.response

import gb.smartchat.library.entity.Chat
import gb.smartchat.library.entity.Group
import com.google.gson.annotations.SerializedName

data class ChatSearchResponse(
    @SerializedName("chats")
    val chats: List<Chat>,
    @SerializedName("contacts")
    val contacts: List<Group>
)
