/*
 * Reads the "Data" object into a favorites container; the getter is named getData, unlike the
 * getDataContainer of sibling responses.
 */
package gb.cydatra.pro.model.api.response;

import com.google.gson.annotations.SerializedName;

import gb.cydatra.pro.model.api.response.dataContainer.GetFavoritesListDataContainer;

public class FavoritesResponse extends BaseResponse {
    @SerializedName("Data")
    private GetFavoritesListDataContainer dataContainer;

    public GetFavoritesListDataContainer getData() {
        return dataContainer;
    }
}
