/*
 * Reads the "Data" object into a report list container, which stays null when the key is absent.
 */
package gb.cydatra.pro.model.api.response;

import gb.cydatra.pro.data.source.api.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

import gb.cydatra.pro.model.api.response.dataContainer.ReportListDataContainer;

public class GetReportListResponse extends BaseResponse {

    @SerializedName("Data")
    private ReportListDataContainer dataContainer;

    public ReportListDataContainer getDataContainer() {return dataContainer;}

    /**
     * Returns this so calls can be chained; for example, new
     * GetReportListResponse().setDataContainer(c).getDataContainer() yields c.
     */
    public GetReportListResponse setDataContainer(final ReportListDataContainer dataContainer) {
        this.dataContainer = dataContainer;
        return this;
    }
}
