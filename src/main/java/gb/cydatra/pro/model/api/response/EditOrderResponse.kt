package gb.cydatra.pro.model.api.response

import gb.cydatra.pro.data.source.api.response.BaseResponse

/**
 * The shared status fields; BaseResponse holds the "Caption" text.
 */
class EditOrderResponse : BaseResponse()
