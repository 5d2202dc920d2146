/*
 * Gson request body holding one chat id, compared by value on that id.
 */
package gb.smartchat.library.entity.request;

import com.google.gson.annotations.SerializedName;

public final class PinChatRequest {
    /**
     * Serialized under the JSON key chat_id rather than under the field name.
     */
    @SerializedName(value = "chat_id")
    private final long chatId;

    public PinChatRequest(long chatId) {
        this.chatId = chatId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PinChatRequest)) {
            return false;
        }
        PinChatRequest other = (PinChatRequest) o;
        return chatId == other.chatId;
    }

    @Override
    public int hashCode() {
        // The hash comes from the same field that equals compares, so equal requests produce equal
        // hashes.
        return Long.hashCode(chatId);
    }

    @Override
    public String toString() {
        return "PinChatRequest(chatId=" + chatId + ")";
    }
}
