/*
 * Holds twenty-one providers and turns a DetailedProductPayload into a new
 * DetailedProductViewModel. Callers get an instance only through create, which stores the
 * providers as given. build calls get() on every provider and passes the payload and the results
 * to newScreen. newScreen calls the view model's constructor with the same arguments in the same
 * order. newScreen is static, so it can also be called with ready instances and no component. The
 * fields never change after construction, and each build call reads the providers again.
 */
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

public final class DetailedProductComponent {
   /**
    * The fields hold providers, not instances, so nothing is obtained when the component is
    * created. Whether two builds receive the same object depends on how each provider is bound,
    * not on anything here.
    */
   private final Provider<CoroutineScope> viewModelScopeProvider;
   private final Provider<FavoriteToggler> favoriteTogglerProvider;
   private final Provider<AppEventsSource> appEventSourceProvider;
   private final Provider<GoodsInfoLoader> goodsInfoLoaderProvider;
   private final Provider<ProductWithDetailsLoader> productWithDetailsLoaderProvider;
   private final Provider<ShopRatingsLoader> shopRatingsLoaderProvider;
   private final Provider<CatalogLoader> catalogLoaderProvider;
   private final Provider<AppEventTracker> appEventTrackerProvider;
   private final Provider<SetCartUseCase> setCartUseCaseProvider;
   private final Provider<DemoShopCheckUseCase> demoShopCheckUseCaseProvider;
   private final Provider<BrandFilterLoader> brandFilterLoaderProvider;
   private final Provider<FilterValueLoader> filterValueLoaderProvider;
   private final Provider<ObserveCartUseCase> observeCartUseCaseProvider;
   private final Provider<GetShopUseCase> getShopUseCaseProvider;
   private final Provider<ProductFeedLoader> productFeedLoaderProvider;
   private final Provider<LoyaltyGroupGoodsIdsUseCase> loyaltyGroupGoodsIdsUseCaseProvider;
   private final Provider<ProductLoader> productLoaderProvider;
   private final Provider<PartnerNameProvider> partnerNameProviderProvider;
   private final Provider<FavoriteBrandFilterLoader> favoriteBrandFilterLoaderProvider;
   private final Provider<LoyaltyAssignmentsLoader> loyaltyAssignmentsLoaderProvider;
   private final Provider<LoyaltyItemUseCase> loyaltyItemUseCaseProvider;

   /**
    * Private, so create is the only way in. Nothing is checked for null, so a null provider gets
    * through construction and only fails with a NullPointerException when build calls get() on it.
    */
   private DetailedProductComponent(Provider<CoroutineScope> viewModelScopeProvider, Provider<FavoriteToggler> favoriteTogglerProvider, Provider<AppEventsSource> appEventSourceProvider, Provider<GoodsInfoLoader> goodsInfoLoaderProvider, Provider<ProductWithDetailsLoader> productWithDetailsLoaderProvider, Provider<ShopRatingsLoader> shopRatingsLoaderProvider, Provider<CatalogLoader> catalogLoaderProvider, Provider<AppEventTracker> appEventTrackerProvider, Provider<SetCartUseCase> setCartUseCaseProvider, Provider<DemoShopCheckUseCase> demoShopCheckUseCaseProvider, Provider<BrandFilterLoader> brandFilterLoaderProvider, Provider<FilterValueLoader> filterValueLoaderProvider, Provider<ObserveCartUseCase> observeCartUseCaseProvider, Provider<GetShopUseCase> getShopUseCaseProvider, Provider<ProductFeedLoader> productFeedLoaderProvider, Provider<LoyaltyGroupGoodsIdsUseCase> loyaltyGroupGoodsIdsUseCaseProvider, Provider<ProductLoader> productLoaderProvider, Provider<PartnerNameProvider> partnerNameProviderProvider, Provider<FavoriteBrandFilterLoader> favoriteBrandFilterLoaderProvider, Provider<LoyaltyAssignmentsLoader> loyaltyAssignmentsLoaderProvider, Provider<LoyaltyItemUseCase> loyaltyItemUseCaseProvider) {
      this.viewModelScopeProvider = viewModelScopeProvider;
      this.favoriteTogglerProvider = favoriteTogglerProvider;
      this.appEventSourceProvider = appEventSourceProvider;
      this.goodsInfoLoaderProvider = goodsInfoLoaderProvider;
      this.productWithDetailsLoaderProvider = productWithDetailsLoaderProvider;
      this.shopRatingsLoaderProvider = shopRatingsLoaderProvider;
      this.catalogLoaderProvider = catalogLoaderProvider;
      this.appEventTrackerProvider = appEventTrackerProvider;
      this.setCartUseCaseProvider = setCartUseCaseProvider;
      this.demoShopCheckUseCaseProvider = demoShopCheckUseCaseProvider;
      this.brandFilterLoaderProvider = brandFilterLoaderProvider;
      this.filterValueLoaderProvider = filterValueLoaderProvider;
      this.observeCartUseCaseProvider = observeCartUseCaseProvider;
      this.getShopUseCaseProvider = getShopUseCaseProvider;
      this.productFeedLoaderProvider = productFeedLoaderProvider;
      this.loyaltyGroupGoodsIdsUseCaseProvider = loyaltyGroupGoodsIdsUseCaseProvider;
      this.productLoaderProvider = productLoaderProvider;
      this.partnerNameProviderProvider = partnerNameProviderProvider;
      this.favoriteBrandFilterLoaderProvider = favoriteBrandFilterLoaderProvider;
      this.loyaltyAssignmentsLoaderProvider = loyaltyAssignmentsLoaderProvider;
      this.loyaltyItemUseCaseProvider = loyaltyItemUseCaseProvider;
   }

   /**
    * All twenty-one parameter types differ, so passing them out of order fails to compile rather
    * than wiring the wrong dependency; the same holds for newScreen and build. A new dependency
    * has to be added to the fields, the constructor, this method, newScreen, build and the view
    * model's constructor together.
    */
   public static DetailedProductComponent create(Provider<CoroutineScope> viewModelScopeProvider, Provider<FavoriteToggler> favoriteTogglerProvider, Provider<AppEventsSource> appEventSourceProvider, Provider<GoodsInfoLoader> goodsInfoLoaderProvider, Provider<ProductWithDetailsLoader> productWithDetailsLoaderProvider, Provider<ShopRatingsLoader> shopRatingsLoaderProvider, Provider<CatalogLoader> catalogLoaderProvider, Provider<AppEventTracker> appEventTrackerProvider, Provider<SetCartUseCase> setCartUseCaseProvider, Provider<DemoShopCheckUseCase> demoShopCheckUseCaseProvider, Provider<BrandFilterLoader> brandFilterLoaderProvider, Provider<FilterValueLoader> filterValueLoaderProvider, Provider<ObserveCartUseCase> observeCartUseCaseProvider, Provider<GetShopUseCase> getShopUseCaseProvider, Provider<ProductFeedLoader> productFeedLoaderProvider, Provider<LoyaltyGroupGoodsIdsUseCase> loyaltyGroupGoodsIdsUseCaseProvider, Provider<ProductLoader> productLoaderProvider, Provider<PartnerNameProvider> partnerNameProviderProvider, Provider<FavoriteBrandFilterLoader> favoriteBrandFilterLoaderProvider, Provider<LoyaltyAssignmentsLoader> loyaltyAssignmentsLoaderProvider, Provider<LoyaltyItemUseCase> loyaltyItemUseCaseProvider) {
      return new DetailedProductComponent(viewModelScopeProvider, favoriteTogglerProvider, appEventSourceProvider, goodsInfoLoaderProvider, productWithDetailsLoaderProvider, shopRatingsLoaderProvider, catalogLoaderProvider, appEventTrackerProvider, setCartUseCaseProvider, demoShopCheckUseCaseProvider, brandFilterLoaderProvider, filterValueLoaderProvider, observeCartUseCaseProvider, getShopUseCaseProvider, productFeedLoaderProvider, loyaltyGroupGoodsIdsUseCaseProvider, productLoaderProvider, partnerNameProviderProvider, favoriteBrandFilterLoaderProvider, loyaltyAssignmentsLoaderProvider, loyaltyItemUseCaseProvider);
   }

   /**
    * The payload comes first here, ahead of the twenty-one dependencies.
    * RatingsComponent.newScreen puts its payload last, so check the position when editing either
    * one.
    */
   public static DetailedProductViewModel newScreen(DetailedProductPayload payload, CoroutineScope viewModelScope, FavoriteToggler favoriteToggler, AppEventsSource appEventSource, GoodsInfoLoader goodsInfoLoader, ProductWithDetailsLoader productWithDetailsLoader, ShopRatingsLoader shopRatingsLoader, CatalogLoader catalogLoader, AppEventTracker appEventTracker, SetCartUseCase setCartUseCase, DemoShopCheckUseCase demoShopCheckUseCase, BrandFilterLoader brandFilterLoader, FilterValueLoader filterValueLoader, ObserveCartUseCase observeCartUseCase, GetShopUseCase getShopUseCase, ProductFeedLoader productFeedLoader, LoyaltyGroupGoodsIdsUseCase loyaltyGroupGoodsIdsUseCase, ProductLoader productLoader, PartnerNameProvider partnerNameProvider, FavoriteBrandFilterLoader favoriteBrandFilterLoader, LoyaltyAssignmentsLoader loyaltyAssignmentsLoader, LoyaltyItemUseCase loyaltyItemUseCase) {
      // Returns a new view model on every call; no instance is cached here.
      return new DetailedProductViewModel(payload, viewModelScope, favoriteToggler, appEventSource, goodsInfoLoader, productWithDetailsLoader, shopRatingsLoader, catalogLoader, appEventTracker, setCartUseCase, demoShopCheckUseCase, brandFilterLoader, filterValueLoader, observeCartUseCase, getShopUseCase, productFeedLoader, loyaltyGroupGoodsIdsUseCase, productLoader, partnerNameProvider, favoriteBrandFilterLoader, loyaltyAssignmentsLoader, loyaltyItemUseCase);
   }

   /**
    * Java evaluates arguments left to right, so get() runs on the providers in newScreen's
    * parameter order, starting with the view-model scope. If one get() throws, the later providers
    * are not called and no view model is built. The payload is passed on unchecked, null included.
    */
   public DetailedProductViewModel build(DetailedProductPayload payload) {
      return newScreen(payload, viewModelScopeProvider.get(), favoriteTogglerProvider.get(), appEventSourceProvider.get(), goodsInfoLoaderProvider.get(), productWithDetailsLoaderProvider.get(), shopRatingsLoaderProvider.get(), catalogLoaderProvider.get(), appEventTrackerProvider.get(), setCartUseCaseProvider.get(), demoShopCheckUseCaseProvider.get(), brandFilterLoaderProvider.get(), filterValueLoaderProvider.get(), observeCartUseCaseProvider.get(), getShopUseCaseProvider.get(), productFeedLoaderProvider.get(), loyaltyGroupGoodsIdsUseCaseProvider.get(), productLoaderProvider.get(), partnerNameProviderProvider.get(), favoriteBrandFilterLoaderProvider.get(), loyaltyAssignmentsLoaderProvider.get(), loyaltyItemUseCaseProvider.get());
   }
}
