/*
 * Reads the "Data" object into a catalog container of ten entity lists. The field is null when
 * "Data" is absent, and the setter allows replacing it.
 */
package gb.cydatra.pro.model.api.response;

import com.google.gson.annotations.SerializedName;

import gb.cydatra.pro.model.api.response.dataContainer.GetCatalogDataContainer;

public class GetCatalogResponse extends BaseResponse {
    @SerializedName("Data")
    private GetCatalogDataContainer dataContainer;

    public GetCatalogDataContainer getDataContainer() { return dataContainer; }

    public void setDataContainer(GetCatalogDataContainer dataContainer) { this.dataContainer = dataContainer; }
}
