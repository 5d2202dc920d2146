/*
 * Open base for API reply envelopes. Gson fills the success flag, error code, caption and message
 * from either of two key spellings. Subclasses add payload fields. The companion extensions return
 * the payload on success and otherwise throw an exception built by ApiExceptionMapper.
 */
package gb.cydatra.pro.data.source.api.response

import gb.cydatra.pro.data.mapper.ApiExceptionMapper
import com.google.gson.annotations.SerializedName

open class BaseResponse {

    @SerializedName(
        value = "КодОшибки",
        alternate = ["errorCode"]
    )
    /**
     * The public getter has a private setter, so only Gson's reflective field writes change it. It
     * stays 0 when neither key is present.
     */
    var errorCode: Int = 0
        private set

    @SerializedName(
        value = "Success",
        alternate = ["success"]
    )
    var isSuccess: Boolean = false

    @SerializedName(
        value = "Caption",
        alternate = ["caption"]
    )
    val caption: String = ""

    @SerializedName(
        value = "Message",
        alternate = ["message"]
    )
    var message: String = ""

    companion object {

        /**
         * Returns the result of [onSuccess] for a successful response; otherwise the non-null
         * result of [onError], or throws the mapped API exception.
         */
        fun <T : BaseResponse, R> T.processResponse(
            onError: ((T) -> R?)? = null,
            onSuccess: ((T) -> R)
        ): R {
            return when {
                isSuccess -> {
                    onSuccess(this)
                }
                else -> {
                    // Both a missing onError and an onError that returns null fall through to the
                    // throw. Returning null from onError therefore selects the default mapped
                    // exception.
                    onError?.invoke(this) ?: throw ApiExceptionMapper.toApiException(this)
                }
            }
        }

        /**
         * Variant for calls with no payload to read: it returns normally on success and throws the
         * mapped exception otherwise.
         */
        fun BaseResponse.processResponse() {
            if (isSuccess.not()) {
                throw ApiExceptionMapper.toApiException(this)
            }
        }
    }
}
