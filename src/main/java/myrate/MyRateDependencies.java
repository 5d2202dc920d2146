/*
 * Collects the providers a MyRateViewModel needs and builds one once a MyRatePayload is known. of
 * stores four providers: the shop ratings loader, the user ratings loader, the event tracker and
 * the event source. buildUseCase reads each provider and adds the payload, which comes from the
 * caller rather than from a provider. MyRateUseCaseImpl wraps this class, so callers see only
 * MyRateUseCase.create.
 */
package myrate;

import dagger.internal.Provider;

import gb.cydatra.pro.ui.screen.ratings.myrate.MyRatePayload;

import app.events.tracking.AppEventTracker;
import app.events.tracking.AppEventsSource;
import app.ratings2.ShopRatingsLoader;
import app.ratings2.UserRatingsLoader;

public final class MyRateDependencies {

    private final Provider shopRatingsLoaderProvider;

    private final Provider userRatingsLoaderProvider;

    private final Provider appEventTrackerProvider;

    private final Provider appEventsSourceProvider;

    private MyRateDependencies(Provider shopRatingsLoaderProvider, Provider userRatingsLoaderProvider,
            Provider appEventTrackerProvider, Provider appEventsSourceProvider) {
        this.shopRatingsLoaderProvider = shopRatingsLoaderProvider;
        this.userRatingsLoaderProvider = userRatingsLoaderProvider;
        this.appEventTrackerProvider = appEventTrackerProvider;
        this.appEventsSourceProvider = appEventsSourceProvider;
    }

    /**
     * The argument order must match the field order, because all four are raw Provider and the
     * compiler cannot catch a swap.
     */
    public static MyRateDependencies of(Provider shopRatingsLoaderProvider, Provider userRatingsLoaderProvider,
            Provider appEventTrackerProvider, Provider appEventsSourceProvider) {
        return new MyRateDependencies(
                shopRatingsLoaderProvider,
                userRatingsLoaderProvider,
                appEventTrackerProvider,
                appEventsSourceProvider
        );
    }

    public static MyRateViewModel newInstance(ShopRatingsLoader shopRatingsLoader,
            UserRatingsLoader userRatingsLoader, AppEventTracker appEventTracker, AppEventsSource appEventsSource,
            MyRatePayload payload) {
        return new MyRateViewModel(shopRatingsLoader, userRatingsLoader, appEventTracker, appEventsSource, payload);
    }

    /**
     * The providers are queried again on every call, so each view model gets whatever instances
     * they yield at that moment. A provider of the wrong type fails its cast with
     * ClassCastException.
     */
    public MyRateViewModel buildUseCase(MyRatePayload payload) {
        return newInstance(
                (ShopRatingsLoader) shopRatingsLoaderProvider.get(),
                (UserRatingsLoader) userRatingsLoaderProvider.get(),
                (AppEventTracker) appEventTrackerProvider.get(),
                (AppEventsSource) appEventsSourceProvider.get(),
                payload
        );
    }
}
