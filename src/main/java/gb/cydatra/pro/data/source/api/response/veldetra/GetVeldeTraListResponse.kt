/*
 * Models the paged article-list reply: Gson maps the Data object's Cyrillic keys to page count,
 * document count and ArticleInfo entries, each nullable when absent.
 */
package gb.cydatra.pro.data.source.api.response.veldetra

import com.google.gson.annotations.SerializedName

import gb.cydatra.pro.data.source.api.response.BaseResponse

data class GetVeldeTraListResponse(@SerializedName("Data") val data: Data?) : BaseResponse() {
    data class Data(
            @SerializedName("КоличествоСтраниц") val pagesAmount: Int?,
            @SerializedName("КоличествоДокументов") val articlesAmount: Int?,
            @SerializedName("Документы") val articles: List<ArticleInfo>?
    )
}
