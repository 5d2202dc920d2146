/*
 * Gson maps a version-check reply onto these classes: Data says whether an update is needed and
 * whether work may continue, gives a title and message text, and nests cache settings.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class CheckVersionResponse (
    @SerializedName("Data") val data: Data?
) : BaseResponse() {

    data class Data (

        @SerializedName("НеобходимоОбновить") val needUpdate: Boolean?,
        @SerializedName("МожноРаботать") val canContinue: Boolean?,
        @SerializedName("Заголовок") val title: String?,
        @SerializedName("ТекстСообщения") val text: String?,
        @SerializedName("НастройкиОчисткиКэша") val cacheSettings: CacheSettings?
)

    /**
     * Holds only the flag telling whether the cache should be cleared.
     */
    data class CacheSettings(
        @SerializedName("НужноОчиститьКэш") val clearCache: Boolean?,
    )

}
