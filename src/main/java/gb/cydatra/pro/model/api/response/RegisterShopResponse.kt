/*
 * A response type that adds nothing to BaseResponse's fields.
 */
package gb.cydatra.pro.model.api.response

class RegisterShopResponse : BaseResponse()
