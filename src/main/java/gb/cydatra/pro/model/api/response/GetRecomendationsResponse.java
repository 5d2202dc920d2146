/*
 * Reads the lowercase "data" key, not "Data" as sibling responses do; Gson matches names
 * case-sensitively, so the container stays null for a differently cased key.
 */
package gb.cydatra.pro.model.api.response;

import com.google.gson.annotations.SerializedName;

import gb.cydatra.pro.model.api.response.dataContainer.RecommendationsDataContainer;

public class GetRecomendationsResponse extends BaseResponse {

    @SerializedName("data")
    private RecommendationsDataContainer dataContainer;

    public RecommendationsDataContainer getDataContainer() {
        return dataContainer;
    }

}
