package myrate;

import dagger.internal.Provider;

import gb.cydatra.pro.ui.screen.ratings.myrate.MyRatePayload;

import app.events.tracking.AppEventTracker;
import app.events.tracking.AppEventsSource;
import app.ratings2.ShopRatingsLoader;
import app.ratings2.UserRatingsLoader;

/**
 * Holds four providers whose results are cast and passed positionally to MyRateViewModel.
 */
public final class MyRateDependencies {

    private final Provider repositoryProvider;

    private final Provider analyticsProvider;

    private final Provider settingsProvider;

    private final Provider schedulerProvider;

    private MyRateDependencies(Provider repositoryProvider, Provider analyticsProvider,
            Provider settingsProvider, Provider schedulerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Order matters: buildUseCase casts the providers to ShopRatingsLoader, UserRatingsLoader,
     * AppEventTracker and AppEventsSource in that order, so a swapped provider fails with
     * ClassCastException.
     */
    public static MyRateDependencies of(Provider repositoryProvider, Provider analyticsProvider,
            Provider settingsProvider, Provider schedulerProvider) {
        return new MyRateDependencies(
                repositoryProvider,
                analyticsProvider,
                settingsProvider,
                schedulerProvider
        );
    }

    /**
     * Arguments go straight to the MyRateViewModel constructor in this order.
     */
    public static MyRateViewModel newInstance(ShopRatingsLoader repository,
            UserRatingsLoader analytics, AppEventTracker settings, AppEventsSource scheduler,
            MyRatePayload args) {
        return new MyRateViewModel(repository, analytics, settings, scheduler, args);
    }

    /**
     * Providers are read at build time, not when the dependencies are created.
     */
    public MyRateViewModel buildUseCase(MyRatePayload arg) {
        return newInstance(
                (ShopRatingsLoader) repositoryProvider.get(),
                (UserRatingsLoader) analyticsProvider.get(),
                (AppEventTracker) settingsProvider.get(),
                (AppEventsSource) schedulerProvider.get(),
                arg
        );
    }
}
