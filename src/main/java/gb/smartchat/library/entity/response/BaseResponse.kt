/*
 * Generic Gson wrapper that unwraps a payload sent under the JSON key "result".
 */
package gb.smartchat.library.entity.response

import com.google.gson.annotations.SerializedName

data class BaseResponse<T>(
    @SerializedName("result")
    val result: T
)
