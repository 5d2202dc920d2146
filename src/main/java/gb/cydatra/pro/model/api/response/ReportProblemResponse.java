/*
 * Adds nothing to BaseResponse, so only inherited fields are read.
 */
package gb.cydatra.pro.model.api.response;

public class ReportProblemResponse extends BaseResponse {
}
