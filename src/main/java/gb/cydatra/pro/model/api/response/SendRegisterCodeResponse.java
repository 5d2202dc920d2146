/*
 * Reads "Data" into the same shop list container as GetShopCatalogResponse, but extends
 * BaseResponse directly, so it is not a subtype of that class.
 */
package gb.cydatra.pro.model.api.response;

import com.google.gson.annotations.SerializedName;
import gb.cydatra.pro.data.source.api.response.BaseResponse;

import gb.cydatra.pro.model.api.response.dataContainer.GetShopListDataContainer;

public class SendRegisterCodeResponse extends BaseResponse {

    @SerializedName("Data")
    private GetShopListDataContainer dataContainer;

    public GetShopListDataContainer getDataContainer() { return dataContainer; }
}
