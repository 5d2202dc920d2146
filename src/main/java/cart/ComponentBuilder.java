package cart;

import O4.e_2;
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
import fb.M_2;

/**
 * Holds one provider per CartViewModel constructor argument. build() makes a new CartViewModel on
 * each call.
 */
public final class ComponentBuilder {
  private final e_2 sessionProvider;

  private final e_2 userProvider;

  private final e_2 repoProvider;

  private final e_2 cacheProvider;

  private final e_2 networkProvider;

  private final e_2 storageProvider;

  private final e_2 configProvider;

  private final e_2 authProvider;

  private final e_2 logProvider;

  private final e_2 imageProvider;

  private final e_2 fileProvider;

  private final e_2 analyticsProvider;

  private final e_2 settingsProvider;

  /**
   * Field names do not say what each provider yields; only position counts. The nth provider feeds
   * the nth CartViewModel argument.
   */
  private ComponentBuilder(e_2 sessionProvider, e_2 userProvider, e_2 repoProvider,
      e_2 cacheProvider, e_2 networkProvider, e_2 storageProvider,
      e_2 configProvider, e_2 authProvider, e_2 logProvider, e_2 imageProvider,
      e_2 fileProvider, e_2 analyticsProvider, e_2 settingsProvider) {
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

  public static ComponentBuilder create(e_2 sessionProvider, e_2 userProvider,
      e_2 repoProvider, e_2 cacheProvider, e_2 networkProvider,
      e_2 storageProvider, e_2 configProvider, e_2 authProvider,
      e_2 logProvider, e_2 imageProvider, e_2 fileProvider,
      e_2 analyticsProvider, e_2 settingsProvider) {
    return new ComponentBuilder(sessionProvider, userProvider, repoProvider, cacheProvider, networkProvider, storageProvider, configProvider, authProvider, logProvider, imageProvider, fileProvider, analyticsProvider, settingsProvider);
  }

  /**
   * Static, so a CartViewModel can be built from values already in hand. Argument order must track
   * the CartViewModel constructor exactly.
   */
  public static CartViewModel newComponent(M_2 mBufferQueries,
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
    // Every provider is read afresh on each build. sessionProvider maps to M_2, userProvider to
    // FetchCartUseCase, repoProvider to ShopFlowProvider, and so on through settingsProvider to
    // FavoriteBrandFilterLoader. A mismatched provider throws ClassCastException here, not at
    // create().
    return newComponent((M_2) sessionProvider.get(), (FetchCartUseCase) userProvider.get(), (ShopFlowProvider) repoProvider.get(), (CatalogSyncStateProvider) cacheProvider.get(), (CatalogSyncCoordinator) networkProvider.get(), (SetCartUseCase) storageProvider.get(), (RemoveCartItemsUseCase) configProvider.get(), (ObserveCartUseCase) authProvider.get(), (LoyaltyConfigUseCase) logProvider.get(), (ProductFeedLoader) imageProvider.get(), (LoyaltyGroupGoodsIdsUseCase) fileProvider.get(), (PartnerNameProvider) analyticsProvider.get(), (FavoriteBrandFilterLoader) settingsProvider.get());
  }
}
