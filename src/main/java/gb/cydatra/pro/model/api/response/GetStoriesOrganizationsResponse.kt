/*
 * Reads the stories array from a Cyrillic key instead of Data, into a nullable list.
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName

data class GetStoriesOrganizationsResponse(
    @SerializedName("Истории") val data: List<StoryNewResponse>?
): BaseResponse()
