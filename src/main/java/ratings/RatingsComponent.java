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
 * Builds a RatingsViewModel from a per-call RatingsPayload plus seven injected providers. The
 * field names do not describe their contents; the generic type is what pairs each field with its
 * view model argument.
 */
public final class RatingsComponent {
   private final Provider<FilteredRatingsLoader> ratingsApi;
   private final Provider<ShopRatingsLoader> userSession;
   private final Provider<RatingsPagingSource> reviewSource;
   private final Provider<RatingsOrderPreferences> analytics;
   private final Provider<AppEventsSource> config;
   private final Provider<RatingsByUserLoader> logger;
   private final Provider<RatingsSortSaver> resources;

   private RatingsComponent(
      Provider<FilteredRatingsLoader> ratingsApi,
      Provider<ShopRatingsLoader> userSession,
      Provider<RatingsPagingSource> reviewSource,
      Provider<RatingsOrderPreferences> analytics,
      Provider<AppEventsSource> config,
      Provider<RatingsByUserLoader> logger,
      Provider<RatingsSortSaver> resources
   ) {
      this.ratingsApi = ratingsApi;
      this.userSession = userSession;
      this.reviewSource = reviewSource;
      this.analytics = analytics;
      this.config = config;
      this.logger = logger;
      this.resources = resources;
   }

   public static RatingsComponent create(
      Provider<FilteredRatingsLoader> ratingsApi,
      Provider<ShopRatingsLoader> userSession,
      Provider<RatingsPagingSource> reviewSource,
      Provider<RatingsOrderPreferences> analytics,
      Provider<AppEventsSource> config,
      Provider<RatingsByUserLoader> logger,
      Provider<RatingsSortSaver> resources
   ) {
      return new RatingsComponent(ratingsApi, userSession, reviewSource, analytics, config, logger, resources);
   }

   /**
    * Static so a view model can be built from ready instances. Argument order mirrors the
    * RatingsViewModel constructor. The payload comes last here, unlike DetailedProductComponent
    * where it comes first. All parameter types differ, so misordering fails to compile.
    */
   public static RatingsViewModel newScreen(
      FilteredRatingsLoader filteredRatingsLoader,
      ShopRatingsLoader ratingsLoader,
      RatingsPagingSource ratingsPagingSource,
      RatingsOrderPreferences ratingsOrderPreferences,
      AppEventsSource appEventsSource,
      RatingsByUserLoader ratingsByUserLoader,
      RatingsSortSaver ratingsSortSaver,
      RatingsPayload payload
   ) {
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
    * Each call runs get() on all seven providers in the order listed. Instance sharing depends on
    * each provider's binding. The payload is forwarded unchecked, including null.
    */
   public RatingsViewModel build(RatingsPayload sourcePayload) {
      return newScreen(
         ratingsApi.get(),
         userSession.get(),
         reviewSource.get(),
         analytics.get(),
         config.get(),
         logger.get(),
         resources.get(),
         sourcePayload
      );
   }
}
