/*
 * Gson response model with a single success flag, compared by value.
 */
package gb.smartchat.library.entity.response;

import com.google.gson.annotations.SerializedName;

public final class PinChatResponse {
    /**
     * Read from the JSON key success.
     */
    @SerializedName(value = "success")
    private final boolean success;

    public PinChatResponse(boolean success) {
        this.success = success;
    }

    public final boolean getSuccess() {
        return success;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PinChatResponse)) {
            return false;
        }
        PinChatResponse other = (PinChatResponse) o;
        return success == other.success;
    }

    @Override
    public int hashCode() {
        // true hashes to 1 and false to 0. The two groups of equal instances get two fixed hashes,
        // which stays consistent with equals.
        return success ? 1 : 0;
    }

    @Override
    public String toString() {
        return "PinChatResponse(success=" + success + ")";
    }
}
