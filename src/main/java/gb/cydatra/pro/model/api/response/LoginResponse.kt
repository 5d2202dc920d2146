/*
 * Wraps the login reply's "Data" array as a list of LoginData shop records, which is null when the
 * key is absent.
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName
import gb.cydatra.pro.data.source.api.response.BaseResponse

data class LoginResponse(
    @SerializedName("Data")
    private val dataContainer: List<LoginData>?
) : BaseResponse() {

    fun getDataContainer(): List<LoginData>? {
        return dataContainer
    }
}
