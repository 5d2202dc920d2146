/*
 * Models a suggestion reply: Gson maps the "Data" object onto Data, whose "suggest" and "ids"
 * string arrays are read through getters, and each level is null when its key is absent.
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName

data class GetSuggestsResponse(
    @SerializedName("Data")
    private val data: Data?
) : BaseResponse() {

    data class Data(
        @SerializedName("suggest")
        private val suggests: List<String>?,
        @SerializedName("ids")
        private val ids: List<String>?
    ) {
        fun getSuggests(): List<String>? {
            return suggests
        }

        fun getIds(): List<String>? {
            return ids
        }
    }

    fun getData(): Data? {
        return data
    }
}
