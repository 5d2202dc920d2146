package gb.cydatra.pro.model.api.response;

/**
 * Ответ с сервера на установку токена
 */

public class SetTokenResponse extends BaseResponse {
}
