package gb.cydatra.pro.data.mapper

import gb.cydatra.pro.data.source.api.exception.SwnnApiException
import gb.cydatra.pro.data.source.api.response.BaseResponse

/**
 * The response's errorCode is carried over as responseCode.
 */
fun BaseResponse.toApiException() = SwnnApiException(
    /* message = */ message,
    /* caption = */ caption,
    /* responseCode = */ errorCode
)

/** The same mapping for callers that name the mapper: ApiExceptionMapper.toApiException(response). */
object ApiExceptionMapper {
    fun toApiException(response: BaseResponse): SwnnApiException = response.toApiException()
}
