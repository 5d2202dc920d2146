/*
 * Adapts ReportPresenterFactory to the ReportPresenterCreator interface so a ReportViewModel can
 * be requested for each payload.
 */
package report;

import gb.cydatra.pro.ui.screen.reports.report.ReportPayload;

public final class ReportPresenterProvider implements ReportPresenterCreator {
    private final ReportPresenterFactory factory;

    ReportPresenterProvider(ReportPresenterFactory reportPresenterFactory) {
        this.factory = reportPresenterFactory;
    }

    public static dagger.internal.Provider provide(ReportPresenterFactory reportPresenterFactory) {
        // InstanceFactory hands out this single adapter on every get, while each present call
        // still builds a new view model.
        return dagger.internal.InstanceFactory.create(new ReportPresenterProvider(reportPresenterFactory));
    }

    @Override
    public ReportViewModel present(ReportPayload reportPayload) {
        return this.factory.buildPresenter(reportPayload);
    }
}
