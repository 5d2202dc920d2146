/*
 * Holds the report list from the "reportList" key; the setter returns this for chaining, and the
 * list is null when the key is absent.
 */
package gb.cydatra.pro.model.api.response.dataContainer;

import gb.cydatra.pro.model.database.dbo.Report;

import java.util.List;

public class ReportListDataContainer {

    private List<Report> reportList;

    public List<Report> getReportList() {
        return reportList;
    }

    public ReportListDataContainer setReportList(final List<Report> reportList) {
        this.reportList = reportList;
        return this;
    }
}
