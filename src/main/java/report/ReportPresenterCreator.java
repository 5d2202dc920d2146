/*
 * Contract turning a ReportPayload into a ReportViewModel, implemented by ReportPresenterProvider.
 */
package report;

import gb.cydatra.pro.ui.screen.reports.report.ReportPayload;

public interface ReportPresenterCreator {
    ReportViewModel present(ReportPayload reportPayload);
}
