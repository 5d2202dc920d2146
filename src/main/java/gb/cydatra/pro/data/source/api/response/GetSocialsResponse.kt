/*
 * Gson fills this reply for social networks: Data wraps a nullable list of Social entries, each
 * with a name, address and logo.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class GetSocialsResponse(
    @SerializedName("Data")
    val data: Data?,
) : BaseResponse() {
    /**
     * The list sits one level below Data, so callers must unwrap two nullable levels.
     */
    data class Data(
        @SerializedName("СоциальныеСети")
        val socials: List<Social>?
    )

    data class Social(
        @SerializedName("Адрес")
        val url: String?,
        @SerializedName("Наименование")
        val name: String?,
        @SerializedName("Логотип")
        val imageUrl: String?,
    )
}
