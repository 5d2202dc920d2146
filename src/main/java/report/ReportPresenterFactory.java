/*
 * Creates a ReportViewModel by pairing a ReportPayload supplied at call time with five
 * dependencies drawn from providers. of wraps the providers; buildPresenter asks each for its
 * value, casts it and passes everything to the static createPresenter, which only calls the
 * constructor. ReportPresenterProvider calls buildPresenter to fulfil ReportPresenterCreator.
 */
package report;

import app.config.CredentialsProvider;
import app.events.tracking.AppEventTracker;
import app.factory2.FontFixingInfoProvider;
import app.reports2.ReportLoader;

import di.provider.GetUrlsForBrowserUseCase;

import gb.cydatra.pro.ui.screen.reports.report.ReportPayload;

public final class ReportPresenterFactory {
    /**
     * Each provider is read only in buildPresenter, so every presenter receives whatever its
     * provider returns at that moment.
     */
    private final dagger.internal.Provider fontFixingInfoProviderProvider;
    private final dagger.internal.Provider appEventTrackerProvider;
    private final dagger.internal.Provider reportLoaderProvider;
    private final dagger.internal.Provider credentialsProviderProvider;
    private final dagger.internal.Provider getUrlsForBrowserUseCaseProvider;

    /**
     * The argument order must match the casts in buildPresenter: 1 ReportLoader, 2
     * GetUrlsForBrowserUseCase, 3 AppEventTracker, 4 FontFixingInfoProvider, 5
     * CredentialsProvider.
     */
    private ReportPresenterFactory(dagger.internal.Provider reportLoaderProvider, dagger.internal.Provider getUrlsForBrowserUseCaseProvider, dagger.internal.Provider appEventTrackerProvider, dagger.internal.Provider fontFixingInfoProviderProvider, dagger.internal.Provider credentialsProviderProvider) {
        // Fields are assigned by name, so their declaration order does not matter; what matters is
        // that of passes its arguments to this constructor in the same positions.
        this.reportLoaderProvider = reportLoaderProvider;
        this.getUrlsForBrowserUseCaseProvider = getUrlsForBrowserUseCaseProvider;
        this.appEventTrackerProvider = appEventTrackerProvider;
        this.fontFixingInfoProviderProvider = fontFixingInfoProviderProvider;
        this.credentialsProviderProvider = credentialsProviderProvider;
    }

    public static ReportPresenterFactory of(dagger.internal.Provider reportLoaderProvider, dagger.internal.Provider getUrlsForBrowserUseCaseProvider, dagger.internal.Provider appEventTrackerProvider, dagger.internal.Provider fontFixingInfoProviderProvider, dagger.internal.Provider credentialsProviderProvider) {
        return new ReportPresenterFactory(reportLoaderProvider, getUrlsForBrowserUseCaseProvider, appEventTrackerProvider, fontFixingInfoProviderProvider, credentialsProviderProvider);
    }

    /**
     * Static so code that already holds the dependencies can build a view model without a factory;
     * the payload comes first, then the same order as the constructor.
     */
    public static ReportViewModel createPresenter(ReportPayload reportPayload, ReportLoader reportLoader, GetUrlsForBrowserUseCase getUrlsForBrowserUseCase, AppEventTracker appEventTracker, FontFixingInfoProvider fontFixingInfoProvider, CredentialsProvider credentialsProvider) {
        return new ReportViewModel(reportPayload, reportLoader, getUrlsForBrowserUseCase, appEventTracker, fontFixingInfoProvider, credentialsProvider);
    }

    public ReportViewModel buildPresenter(ReportPayload reportPayload) {
        // A provider bound to the wrong type fails here with ClassCastException when a presenter
        // is built, not when the factory is created.
        return createPresenter(reportPayload, (ReportLoader) this.reportLoaderProvider.get(), (GetUrlsForBrowserUseCase) this.getUrlsForBrowserUseCaseProvider.get(), (AppEventTracker) this.appEventTrackerProvider.get(), (FontFixingInfoProvider) this.fontFixingInfoProviderProvider.get(), (CredentialsProvider) this.credentialsProviderProvider.get());
    }
}
