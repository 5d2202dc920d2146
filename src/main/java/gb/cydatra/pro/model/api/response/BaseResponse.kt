/*
 * Status fields shared by replies; Gson accepts either key spelling, and absent keys keep these
 * defaults.
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName

open class BaseResponse {

    @SerializedName(alternate = ["success"], value = "Success")
    var isSuccess = false

    @SerializedName(alternate = ["message"], value = "Message")
    var message = ""

    /**
     * The private setter leaves Gson's reflection as the only writer.
     */
    @SerializedName(alternate = ["errorCode"], value = "КодОшибки")
    var errorCode = 0
        private set
}
