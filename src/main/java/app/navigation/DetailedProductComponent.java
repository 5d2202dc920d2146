package app.navigation;

import dagger.internal.Provider;

import app.cart.usecase.ObserveCartUseCase;
import app.cart.usecase.SetCartUseCase;
import app.catalog.filters.FilterValueLoader;
import app.catalog2.FavoriteToggler;
import app.catalog2.GoodsInfoLoader;
import app.catalog2.LoyaltyAssignmentsLoader;
import app.catalog2.ProductFeedLoader;
import app.catalog2.ProductLoader;
import app.catalog2.ProductWithDetailsLoader;
import gb.cydatra.pro.ui.screen.detailedproduct.DetailedProductPayload;
import app.events.tracking.AppEventTracker;
import app.events.tracking.AppEventsSource;
import app.filter.BrandFilterLoader;
import app.filter.FavoriteBrandFilterLoader;
import app.order.PartnerNameProvider;
import app.ratings2.CatalogLoader;
import app.ratings2.ShopRatingsLoader;
import app.shop2.DemoShopCheckUseCase;
import app.shop2.GetShopUseCase;
import app.usecase.LoyaltyGroupGoodsIdsUseCase;
import app.usecase.LoyaltyItemUseCase;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds a DetailedProductViewModel from a per-call DetailedProductPayload plus 21 injected
 * providers. Only the payload varies between calls; everything else comes from the providers.
 */
public final class DetailedProductComponent {
   /**
    * Field names do not describe what they hold; productSource, for example, holds the
    * CoroutineScope. The generic type is what ties each field to its view model argument, so go by
    * the type when wiring.
    */
   private final Provider<CoroutineScope> productSource;
   private final Provider<FavoriteToggler> dealSource;
   private final Provider<AppEventsSource> priceSource;
   private final Provider<GoodsInfoLoader> stockSource;
   private final Provider<ProductWithDetailsLoader> userSource;
   private final Provider<ShopRatingsLoader> cartSource;
   private final Provider<CatalogLoader> wishlistSource;
   private final Provider<AppEventTracker> reviewSource;
   private final Provider<SetCartUseCase> imageSource;
   private final Provider<DemoShopCheckUseCase> deliverySource;
   private final Provider<BrandFilterLoader> loyaltySource;
   private final Provider<FilterValueLoader> paymentSource;
   private final Provider<ObserveCartUseCase> profileSource;
   private final Provider<GetShopUseCase> storeSource;
   private final Provider<ProductFeedLoader> promoSource;
   private final Provider<LoyaltyGroupGoodsIdsUseCase> trackingSource;
   private final Provider<ProductLoader> sessionSource;
   private final Provider<PartnerNameProvider> analyticsSource;
   private final Provider<FavoriteBrandFilterLoader> configSource;
   private final Provider<LoyaltyAssignmentsLoader> flagSource;
   private final Provider<LoyaltyItemUseCase> resourceSource;

   /**
    * Private; instances come only from create, which passes its arguments through in the same
    * order.
    */
   private DetailedProductComponent(Provider<CoroutineScope> productSource, Provider<FavoriteToggler> dealSource, Provider<AppEventsSource> priceSource, Provider<GoodsInfoLoader> stockSource, Provider<ProductWithDetailsLoader> userSource, Provider<ShopRatingsLoader> cartSource, Provider<CatalogLoader> wishlistSource, Provider<AppEventTracker> reviewSource, Provider<SetCartUseCase> imageSource, Provider<DemoShopCheckUseCase> deliverySource, Provider<BrandFilterLoader> loyaltySource, Provider<FilterValueLoader> paymentSource, Provider<ObserveCartUseCase> profileSource, Provider<GetShopUseCase> storeSource, Provider<ProductFeedLoader> promoSource, Provider<LoyaltyGroupGoodsIdsUseCase> trackingSource, Provider<ProductLoader> sessionSource, Provider<PartnerNameProvider> analyticsSource, Provider<FavoriteBrandFilterLoader> configSource, Provider<LoyaltyAssignmentsLoader> flagSource, Provider<LoyaltyItemUseCase> resourceSource) {
      this.productSource = productSource;
      this.dealSource = dealSource;
      this.priceSource = priceSource;
      this.stockSource = stockSource;
      this.userSource = userSource;
      this.cartSource = cartSource;
      this.wishlistSource = wishlistSource;
      this.reviewSource = reviewSource;
      this.imageSource = imageSource;
      this.deliverySource = deliverySource;
      this.loyaltySource = loyaltySource;
      this.paymentSource = paymentSource;
      this.profileSource = profileSource;
      this.storeSource = storeSource;
      this.promoSource = promoSource;
      this.trackingSource = trackingSource;
      this.sessionSource = sessionSource;
      this.analyticsSource = analyticsSource;
      this.configSource = configSource;
      this.flagSource = flagSource;
      this.resourceSource = resourceSource;
   }

   public static DetailedProductComponent create(Provider<CoroutineScope> productSource, Provider<FavoriteToggler> dealSource, Provider<AppEventsSource> priceSource, Provider<GoodsInfoLoader> stockSource, Provider<ProductWithDetailsLoader> userSource, Provider<ShopRatingsLoader> cartSource, Provider<CatalogLoader> wishlistSource, Provider<AppEventTracker> reviewSource, Provider<SetCartUseCase> imageSource, Provider<DemoShopCheckUseCase> deliverySource, Provider<BrandFilterLoader> loyaltySource, Provider<FilterValueLoader> paymentSource, Provider<ObserveCartUseCase> profileSource, Provider<GetShopUseCase> storeSource, Provider<ProductFeedLoader> promoSource, Provider<LoyaltyGroupGoodsIdsUseCase> trackingSource, Provider<ProductLoader> sessionSource, Provider<PartnerNameProvider> analyticsSource, Provider<FavoriteBrandFilterLoader> configSource, Provider<LoyaltyAssignmentsLoader> flagSource, Provider<LoyaltyItemUseCase> resourceSource) {
      return new DetailedProductComponent(productSource, dealSource, priceSource, stockSource, userSource, cartSource, wishlistSource, reviewSource, imageSource, deliverySource, loyaltySource, paymentSource, profileSource, storeSource, promoSource, trackingSource, sessionSource, analyticsSource, configSource, flagSource, resourceSource);
   }

   /**
    * Static so a view model can be built from ready instances, without providers. The argument
    * order mirrors the DetailedProductViewModel constructor. The payload comes first, ahead of the
    * scope, whereas the ratings screen takes its payload last. Every parameter type is distinct,
    * so a misordered argument fails to compile instead of passing the wrong dependency.
    */
   public static DetailedProductViewModel newScreen(DetailedProductPayload payload, CoroutineScope viewModelScope, FavoriteToggler favoriteToggler, AppEventsSource appEventSource, GoodsInfoLoader goodsInfoLoader, ProductWithDetailsLoader productWithDetailsLoader, ShopRatingsLoader shopRatingsLoader, CatalogLoader catalogLoader, AppEventTracker appEventTracker, SetCartUseCase setCartUseCase, DemoShopCheckUseCase demoShopCheckUseCase, BrandFilterLoader brandFilterLoader, FilterValueLoader filterValueLoader, ObserveCartUseCase observeCartUseCase, GetShopUseCase getShopUseCase, ProductFeedLoader productFeedLoader, LoyaltyGroupGoodsIdsUseCase loyaltyGroupGoodsIdsUseCase, ProductLoader productLoader, PartnerNameProvider partnerNameProvider, FavoriteBrandFilterLoader favoriteBrandFilterLoader, LoyaltyAssignmentsLoader loyaltyAssignmentsLoader, LoyaltyItemUseCase loyaltyItemUseCase) {
      return new DetailedProductViewModel(payload, viewModelScope, favoriteToggler, appEventSource, goodsInfoLoader, productWithDetailsLoader, shopRatingsLoader, catalogLoader, appEventTracker, setCartUseCase, demoShopCheckUseCase, brandFilterLoader, filterValueLoader, observeCartUseCase, getShopUseCase, productFeedLoader, loyaltyGroupGoodsIdsUseCase, productLoader, partnerNameProvider, favoriteBrandFilterLoader, loyaltyAssignmentsLoader, loyaltyItemUseCase);
   }

   /**
    * Each call invokes get() on all 21 providers, in the order listed. Whether two view models
    * share an instance therefore depends on each provider's own binding, not on this class. A null
    * payload is passed through unchecked.
    */
   public DetailedProductViewModel build(DetailedProductPayload sourcePayload) {
      return newScreen(sourcePayload, productSource.get(), dealSource.get(), priceSource.get(), stockSource.get(), userSource.get(), cartSource.get(), wishlistSource.get(), reviewSource.get(), imageSource.get(), deliverySource.get(), loyaltySource.get(), paymentSource.get(), profileSource.get(), storeSource.get(), promoSource.get(), trackingSource.get(), sessionSource.get(), analyticsSource.get(), configSource.get(), flagSource.get(), resourceSource.get());
   }
}
