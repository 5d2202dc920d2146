/*
 * Response holding one PersonalMessage from the JSON "Data" member; the field is final, set in the
 * constructor and read back through getData.
 */
package gb.cydatra.pro.data.source.api.response.fenmenia;

import com.google.gson.annotations.SerializedName;

import gb.cydatra.pro.data.source.api.response.BaseResponse;

/** Детали личного сообщения. */
public final class GetPersonalMessageResponse extends BaseResponse
{
	public static final int $stable = 8;

	@SerializedName("Data")
	private final PersonalMessage data;

	public GetPersonalMessageResponse(PersonalMessage data)
	{
		this.data = data;
	}

	public final PersonalMessage getData()
	{
		return data;
	}
}
