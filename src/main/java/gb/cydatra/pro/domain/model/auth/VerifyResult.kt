package gb.cydatra.pro.domain.model.auth

import gb.cydatra.pro.domain.model.shop.Shop

/**
 * При вводе кода верификации возвращаемый ответ
 * @param [message] При ошибках
 * @param [shop] При успешной аутентификации
 */
data class VerifyResult(
    val message: String,
    val shop: Shop?,
)
