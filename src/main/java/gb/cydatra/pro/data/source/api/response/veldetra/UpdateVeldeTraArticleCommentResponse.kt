/*
 * Models the reply to a comment update: Gson fills Data with the comment's reference and its text,
 * both nullable.
 */
package gb.cydatra.pro.data.source.api.response.veldetra

import com.google.gson.annotations.SerializedName

import gb.cydatra.pro.data.source.api.response.BaseResponse

data class UpdateVeldeTraArticleCommentResponse(@SerializedName("Data") val data: Data?) : BaseResponse() {
    data class Data(
            @SerializedName("КомментарийСсылка") val commentId: String?,
            @SerializedName("Текст") val comment: String?
    )
}
