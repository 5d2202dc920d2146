/*
 * Gson model of a login reply that holds a nullable list of Data shop entries and inherits the
 * BaseResponse fields.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("Data")
    val data: List<Data>?
) : BaseResponse() {
    /**
     * Every field is nullable, so a key missing from the JSON stays null after Gson parses it.
     */
    data class Data(
        @SerializedName("КодТТ")
        val shopCode: String?,

        @SerializedName("Наименование")
        val shopName: String?,

        @SerializedName("ИНН")
        val inn: String?,

        @SerializedName("guidМагазина")
        val shopRef: String?,

        @SerializedName("ЕстьРегистрация")
        val hasRegistration: Boolean?
    )
}
