package report;

import app.config.CredentialsProvider;
import app.events.tracking.AppEventTracker;
import app.factory2.FontFixingInfoProvider;
import app.reports2.ReportLoader;

import di.provider.GetUrlsForBrowserUseCase;

import gb.cydatra.pro.ui.screen.reports.report.ReportPayload;

/**
 * Holds the injected providers and builds a ReportViewModel for a payload that is supplied at call
 * time.
 */
public final class ReportPresenterFactory {
    private final dagger.internal.Provider analyticsProvider;
    private final dagger.internal.Provider clockProvider;
    private final dagger.internal.Provider offlineDataProvider;
    private final dagger.internal.Provider resourceProvider;
    private final dagger.internal.Provider settingsProvider;

    /**
     * The argument order must match the casts in buildPresenter: 1 ReportLoader, 2
     * GetUrlsForBrowserUseCase, 3 AppEventTracker, 4 FontFixingInfoProvider, 5
     * CredentialsProvider. Go by position, not by field name.
     */
    private ReportPresenterFactory(dagger.internal.Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3, dagger.internal.Provider provider4, dagger.internal.Provider provider5) {
        this.offlineDataProvider = provider;
        this.settingsProvider = provider2;
        this.clockProvider = provider3;
        this.analyticsProvider = provider4;
        this.resourceProvider = provider5;
    }

    public static ReportPresenterFactory of(dagger.internal.Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3, dagger.internal.Provider provider4, dagger.internal.Provider provider5) {
        return new ReportPresenterFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static ReportViewModel createPresenter(ReportPayload reportPayload, ReportLoader reportLoader, GetUrlsForBrowserUseCase getUrlsForBrowserUseCase, AppEventTracker appEventTracker, FontFixingInfoProvider fontFixingInfoProvider, CredentialsProvider credentialsProvider) {
        return new ReportViewModel(reportPayload, reportLoader, getUrlsForBrowserUseCase, appEventTracker, fontFixingInfoProvider, credentialsProvider);
    }

    public ReportViewModel buildPresenter(ReportPayload reportPayload) {
        // Every call fetches each dependency anew and returns a new view model. A misordered
        // provider fails here with ClassCastException.
        return createPresenter(reportPayload, (ReportLoader) this.offlineDataProvider.get(), (GetUrlsForBrowserUseCase) this.settingsProvider.get(), (AppEventTracker) this.clockProvider.get(), (FontFixingInfoProvider) this.analyticsProvider.get(), (CredentialsProvider) this.resourceProvider.get());
    }
}
