/*
 * Gson model holding the single Chat sent under the "chat" key.
 */
package gb.smartchat.library.entity.response

import gb.smartchat.library.entity.Chat
import com.google.gson.annotations.SerializedName

data class ChatResponse(
    @SerializedName("chat")
    val chat: Chat
)
