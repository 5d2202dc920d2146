package cart;

import dagger.internal.Provider;
import app.catalog.CatalogSyncCoordinator;
import app.catalog.CatalogSyncStateProvider;
import app.catalog2.ProductFeedLoader;
import app.filter.FavoriteBrandFilterLoader;
import app.usecase.LoyaltyConfigUseCase;
import app.usecase.LoyaltyGroupGoodsIdsUseCase;
import app.order.PartnerNameProvider;
import app.shop2.ShopFlowProvider;
import app.cart.usecase.FetchCartUseCase;
import app.cart.usecase.ObserveCartUseCase;
import app.cart.usecase.RemoveCartItemsUseCase;
import app.cart.usecase.SetCartUseCase;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds one provider per CartViewModel constructor argument. build() makes a new CartViewModel on
 * each call.
 */
public final class ComponentBuilder {
  private final Provider sessionProvider;

  private final Provider userProvider;

  private final Provider repoProvider;

  private final Provider cacheProvider;

  private final Provider networkProvider;

  private final Provider storageProvider;

  private final Provider configProvider;

  private final Provider authProvider;

  private final Provider logProvider;

  private final Provider imageProvider;

  private final Provider fileProvider;

  private final Provider analyticsProvider;

  private final Provider settingsProvider;

  /**
   * Field names do not say what each provider yields; only position counts. The nth provider feeds
   * the nth CartViewModel argument.
   */
  private ComponentBuilder(Provider sessionProvider, Provider userProvider, Provider repoProvider,
      Provider cacheProvider, Provider networkProvider, Provider storageProvider,
      Provider configProvider, Provider authProvider, Provider logProvider, Provider imageProvider,
      Provider fileProvider, Provider analyticsProvider, Provider settingsProvider) {
    this.sessionProvider = sessionProvider;
    this.userProvider = userProvider;
    this.repoProvider = repoProvider;
    this.cacheProvider = cacheProvider;
    this.networkProvider = networkProvider;
    this.storageProvider = storageProvider;
    this.configProvider = configProvider;
    this.authProvider = authProvider;
    this.logProvider = logProvider;
    this.imageProvider = imageProvider;
    this.fileProvider = fileProvider;
    this.analyticsProvider = analyticsProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ComponentBuilder create(Provider sessionProvider, Provider userProvider,
      Provider repoProvider, Provider cacheProvider, Provider networkProvider,
      Provider storageProvider, Provider configProvider, Provider authProvider,
      Provider logProvider, Provider imageProvider, Provider fileProvider,
      Provider analyticsProvider, Provider settingsProvider) {
    return new ComponentBuilder(sessionProvider, userProvider, repoProvider, cacheProvider, networkProvider, storageProvider, configProvider, authProvider, logProvider, imageProvider, fileProvider, analyticsProvider, settingsProvider);
  }

  /**
   * Static, so a CartViewModel can be built from values already in hand. Argument order must track
   * the CartViewModel constructor exactly.
   */
  public static CartViewModel newComponent(CoroutineScope mBufferQueries,
      FetchCartUseCase fetchCartUseCase, ShopFlowProvider shopFlowProvider,
      CatalogSyncStateProvider syncStateProvider, CatalogSyncCoordinator syncCoordinator,
      SetCartUseCase setCartUseCase, RemoveCartItemsUseCase removeCartItemsUseCase,
      ObserveCartUseCase observeCartUseCase, LoyaltyConfigUseCase loyaltyConfigUseCase,
      ProductFeedLoader productFeedLoader,
      LoyaltyGroupGoodsIdsUseCase loyaltyGroupGoodsIdsUseCase,
      PartnerNameProvider partnerNameProvider,
      FavoriteBrandFilterLoader favoriteBrandFilterLoader) {
    return new CartViewModel(mBufferQueries, fetchCartUseCase, shopFlowProvider, syncStateProvider, syncCoordinator, setCartUseCase, removeCartItemsUseCase, observeCartUseCase, loyaltyConfigUseCase, productFeedLoader, loyaltyGroupGoodsIdsUseCase, partnerNameProvider, favoriteBrandFilterLoader);
  }

  public CartViewModel build() {
    // Every provider is read afresh on each build. sessionProvider maps to CoroutineScope, userProvider to
    // FetchCartUseCase, repoProvider to ShopFlowProvider, and so on through settingsProvider to
    // FavoriteBrandFilterLoader. A mismatched provider throws ClassCastException here, not at
    // create().
    return newComponent((CoroutineScope) sessionProvider.get(), (FetchCartUseCase) userProvider.get(), (ShopFlowProvider) repoProvider.get(), (CatalogSyncStateProvider) cacheProvider.get(), (CatalogSyncCoordinator) networkProvider.get(), (SetCartUseCase) storageProvider.get(), (RemoveCartItemsUseCase) configProvider.get(), (ObserveCartUseCase) authProvider.get(), (LoyaltyConfigUseCase) logProvider.get(), (ProductFeedLoader) imageProvider.get(), (LoyaltyGroupGoodsIdsUseCase) fileProvider.get(), (PartnerNameProvider) analyticsProvider.get(), (FavoriteBrandFilterLoader) settingsProvider.get());
  }
}
