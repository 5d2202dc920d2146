/*
 * Reads the "gps" object as a CarGps, and does not extend BaseResponse, unlike its siblings.
 */
package gb.cydatra.pro.model.api.response;

import com.google.gson.annotations.SerializedName;

import gb.cydatra.pro.model.pojo.CarGps;

public class GetCarLastInfoResponse {
    @SerializedName("gps")
    private CarGps carGps;

    public CarGps getCarGps() {
        return carGps;
    }
}
