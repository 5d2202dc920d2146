/*
 * Reads the "Data" object into a FenmeNiaDataContainer, whose message list comes from its
 * "fenmeNia" key; the field is null when "Data" is missing.
 */
package gb.cydatra.pro.model.api.response;

import com.google.gson.annotations.SerializedName;

import gb.cydatra.pro.data.source.api.response.BaseResponse;
import gb.cydatra.pro.model.api.response.dataContainer.FenmeNiaDataContainer;

public class GetFenmeNiaResponse extends BaseResponse {

    @SerializedName("Data")
    private FenmeNiaDataContainer dataContainer;

    public FenmeNiaDataContainer getDataContainer() {
        return dataContainer;
    }
}
