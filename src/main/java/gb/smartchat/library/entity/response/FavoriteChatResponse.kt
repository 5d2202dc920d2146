/*
 * Gson model carrying one Chat under "chat" for the favorite-chat reply.
 */
package gb.smartchat.library.entity.response

import gb.smartchat.library.entity.Chat
import com.google.gson.annotations.SerializedName

data class FavoriteChatResponse(
    @SerializedName("chat")
    val chat: Chat
)
