/*
 * Gson model listing contact groups, and groups may be null when absent.
 */
package gb.smartchat.library.entity.response

import gb.smartchat.library.entity.Group
import com.google.gson.annotations.SerializedName

data class ContactListResponse(
    @SerializedName("groups")
    val groups: List<Group>?
)
