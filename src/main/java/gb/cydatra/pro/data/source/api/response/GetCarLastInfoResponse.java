/*
 * Reads the car GPS data from the JSON "gps" member; it does not extend BaseResponse.
 */
package gb.cydatra.pro.data.source.api.response;

import com.google.gson.annotations.SerializedName;

import gb.cydatra.pro.domain.model.CarGps;

public class GetCarLastInfoResponse
{
	@SerializedName("gps")
	private CarGps carGps;

	public CarGps getCarGps()
	{
		return carGps;
	}
}
