/*
 * Gson response wrapper that decodes the "Data" member into a GetCatalogDataContainer, alongside
 * whatever fields it inherits from BaseResponse.
 */
package gb.cydatra.pro.data.source.api.response;

import com.google.gson.annotations.SerializedName;

import gb.cydatra.pro.data.source.api.response.dataContainer.GetCatalogDataContainer;

public class GetCatalogResponse extends BaseResponse{

    /**
     * The key is "Data" with a capital D, unlike the lowercase key used by
     * GetRecomendationsResponse.
     */
    @SerializedName("Data")
    private GetCatalogDataContainer dataContainer;

    public GetCatalogDataContainer getDataContainer() {
        return dataContainer;
    }

    public void setDataContainer(GetCatalogDataContainer dataContainer) {
        this.dataContainer = dataContainer;
    }
}
