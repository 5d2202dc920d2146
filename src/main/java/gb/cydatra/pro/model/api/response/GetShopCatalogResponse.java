/*
 * Reads the "Data" object into a shop list container; RemoveShopResponse and
 * SendNotificationSettingsResponse extend this class and so parse the same shape.
 */
package gb.cydatra.pro.model.api.response;

import com.google.gson.annotations.SerializedName;
import gb.cydatra.pro.data.source.api.response.BaseResponse;

import gb.cydatra.pro.model.api.response.dataContainer.GetShopListDataContainer;

public class GetShopCatalogResponse extends BaseResponse {

    @SerializedName("Data")
    private GetShopListDataContainer dataContainer;


    public GetShopListDataContainer getDataContainer() {
        return dataContainer;
    }
}
