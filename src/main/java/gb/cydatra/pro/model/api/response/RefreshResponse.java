/*
 * Adds nothing to BaseResponse, so a reply is read only into inherited fields.
 */
package gb.cydatra.pro.model.api.response;

public class RefreshResponse extends BaseResponse {
}
