/*
 * Declares nothing of its own; all content comes from BaseResponse.
 */
package gb.cydatra.pro.data.source.api.response;

public class SetTokenResponse extends BaseResponse
{
	public SetTokenResponse()
	{
		super();
	}
}
