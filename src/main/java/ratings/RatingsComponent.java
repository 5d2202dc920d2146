/*
 * Stores seven providers and turns a RatingsPayload into a new RatingsViewModel on each build
 * call. create is the only way to construct it and keeps the providers as given. build resolves
 * six of the providers through get() but forwards the paging-source provider itself. newScreen
 * then calls the view model's constructor with the arguments in the same order. Because newScreen
 * is static, it can also be called with ready instances and no component.
 */
package ratings;

import dagger.internal.Provider;

import gb.cydatra.pro.ui.screen.ratings.RatingsPayload;
import app.events.tracking.AppEventsSource;
import app.ratings.paging.RatingsPagingSource;
import app.ratings2.FilteredRatingsLoader;
import app.ratings2.RatingsByUserLoader;
import app.ratings2.RatingsOrderPreferences;
import app.ratings2.RatingsSortSaver;
import app.ratings2.ShopRatingsLoader;

/**
 * Builds a RatingsViewModel from a per-call RatingsPayload plus seven injected providers.
 */
public final class RatingsComponent {
   private final Provider<FilteredRatingsLoader> filteredRatingsLoaderProvider;
   private final Provider<ShopRatingsLoader> shopRatingsLoaderProvider;
   /**
    * Kept as a provider and forwarded as one rather than resolved in build, so the view model
    * decides when and how often it obtains a RatingsPagingSource.
    */
   private final Provider<RatingsPagingSource> ratingsPagingSourceProvider;
   private final Provider<RatingsOrderPreferences> ratingsOrderPreferencesProvider;
   private final Provider<AppEventsSource> appEventsSourceProvider;
   private final Provider<RatingsByUserLoader> ratingsByUserLoaderProvider;
   private final Provider<RatingsSortSaver> ratingsSortSaverProvider;

   /**
    * No null checks. A null provider is detected only when build dereferences it, or, for the
    * paging source, only when the view model calls it.
    */
   private RatingsComponent(
      Provider<FilteredRatingsLoader> filteredRatingsLoaderProvider,
      Provider<ShopRatingsLoader> shopRatingsLoaderProvider,
      Provider<RatingsPagingSource> ratingsPagingSourceProvider,
      Provider<RatingsOrderPreferences> ratingsOrderPreferencesProvider,
      Provider<AppEventsSource> appEventsSourceProvider,
      Provider<RatingsByUserLoader> ratingsByUserLoaderProvider,
      Provider<RatingsSortSaver> ratingsSortSaverProvider
   ) {
      this.filteredRatingsLoaderProvider = filteredRatingsLoaderProvider;
      this.shopRatingsLoaderProvider = shopRatingsLoaderProvider;
      this.ratingsPagingSourceProvider = ratingsPagingSourceProvider;
      this.ratingsOrderPreferencesProvider = ratingsOrderPreferencesProvider;
      this.appEventsSourceProvider = appEventsSourceProvider;
      this.ratingsByUserLoaderProvider = ratingsByUserLoaderProvider;
      this.ratingsSortSaverProvider = ratingsSortSaverProvider;
   }

   /**
    * The seven parameter types are distinct, so misordering them fails to compile. A new
    * dependency has to be added to the fields, the constructor, this method, newScreen, build and
    * the view model's constructor together.
    */
   public static RatingsComponent create(
      Provider<FilteredRatingsLoader> filteredRatingsLoaderProvider,
      Provider<ShopRatingsLoader> shopRatingsLoaderProvider,
      Provider<RatingsPagingSource> ratingsPagingSourceProvider,
      Provider<RatingsOrderPreferences> ratingsOrderPreferencesProvider,
      Provider<AppEventsSource> appEventsSourceProvider,
      Provider<RatingsByUserLoader> ratingsByUserLoaderProvider,
      Provider<RatingsSortSaver> ratingsSortSaverProvider
   ) {
      return new RatingsComponent(filteredRatingsLoaderProvider, shopRatingsLoaderProvider, ratingsPagingSourceProvider, ratingsOrderPreferencesProvider, appEventsSourceProvider, ratingsByUserLoaderProvider, ratingsSortSaverProvider);
   }

   /**
    * ratingsPagingSource is typed as javax.inject.Provider. build passes the
    * dagger.internal.Provider field here, which compiles because that interface extends
    * javax.inject.Provider. The payload is the last parameter, unlike in
    * DetailedProductComponent.newScreen, so keep that order when adding parameters.
    */
   public static RatingsViewModel newScreen(
      FilteredRatingsLoader filteredRatingsLoader,
      ShopRatingsLoader ratingsLoader,
      javax.inject.Provider<RatingsPagingSource> ratingsPagingSource,
      RatingsOrderPreferences ratingsOrderPreferences,
      AppEventsSource appEventsSource,
      RatingsByUserLoader ratingsByUserLoader,
      RatingsSortSaver ratingsSortSaver,
      RatingsPayload payload
   ) {
      // A fresh view model on each call; nothing is cached here.
      return new RatingsViewModel(
         filteredRatingsLoader,
         ratingsLoader,
         ratingsPagingSource,
         ratingsOrderPreferences,
         appEventsSource,
         ratingsByUserLoader,
         ratingsSortSaver,
         payload
      );
   }

   /**
    * Each call runs get() on the providers in the order listed; the paging source's provider is
    * handed on, so each pager gets a new source. Instance sharing depends on each provider's
    * binding. The payload is forwarded unchecked, including null.
    */
   public RatingsViewModel build(RatingsPayload sourcePayload) {
      return newScreen(
         filteredRatingsLoaderProvider.get(),
         shopRatingsLoaderProvider.get(),
         ratingsPagingSourceProvider,
         ratingsOrderPreferencesProvider.get(),
         appEventsSourceProvider.get(),
         ratingsByUserLoaderProvider.get(),
         ratingsSortSaverProvider.get(),
         sourcePayload
      );
   }
}
