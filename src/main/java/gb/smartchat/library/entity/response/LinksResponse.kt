/*
 * Gson model holding a list of link strings under the "links" key.
 */
package gb.smartchat.library.entity.response

import com.google.gson.annotations.SerializedName

data class LinksResponse(
    @SerializedName("links")
    val links: List<String>
)
