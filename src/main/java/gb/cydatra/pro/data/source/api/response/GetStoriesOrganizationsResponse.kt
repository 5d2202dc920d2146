/*
 * Gson fills data from one JSON array of stories; if the key is absent, data stays null.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class GetStoriesOrganizationsResponse(
    @SerializedName("Истории")
    val data: List<StoryNewResponse>?
) : BaseResponse()
