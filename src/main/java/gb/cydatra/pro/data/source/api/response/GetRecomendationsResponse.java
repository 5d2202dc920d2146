/*
 * Response wrapper that maps the lowercase "data" member to a RecommendationsDataContainer; with
 * no setter, the field is filled only by Gson reflection.
 */
package gb.cydatra.pro.data.source.api.response;

import com.google.gson.annotations.SerializedName;

import gb.cydatra.pro.data.source.api.response.dataContainer.RecommendationsDataContainer;

public class GetRecomendationsResponse extends BaseResponse{

    @SerializedName("data")
    private RecommendationsDataContainer dataContainer;

    public RecommendationsDataContainer getDataContainer() {
        return dataContainer;
    }
}
