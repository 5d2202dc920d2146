/*
 * Builds CartViewModel instances from thirteen dependencies. create stores thirteen providers.
 * build() reads each one, casts it to the type CartViewModel expects, and passes it to
 * newComponent, which calls the constructor in the same order. Unlike the app.di2 factories, this
 * class implements no factory interface, and every build() creates a new CartViewModel.
 * ComponentFactoryImpl wraps it so that callers see a ComponentFactory.
 */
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

public final class ComponentBuilder {
  /**
   * Supplies the CoroutineScope for CartViewModel's first parameter. It is queried on each
   * build(), so any sharing of one scope across view models comes from the provider, not this
   * class.
   */
  private final Provider applicationIoScopeProvider;

  private final Provider fetchCartUseCaseProvider;

  /**
   * Field names end in ProviderProvider where the dependency type is itself named with Provider.
   * This field holds the dagger provider of a ShopFlowProvider.
   */
  private final Provider shopFlowProviderProvider;

  private final Provider syncStateProviderProvider;

  /**
   * CatalogSyncStateProvider and CatalogSyncCoordinator are separate types. Exchanging these two
   * providers in create() therefore surfaces as a ClassCastException at build().
   */
  private final Provider syncCoordinatorProvider;

  /**
   * The set, remove and observe cart use cases sit together in every list, after the sync pair and
   * before the loyalty config. FetchCartUseCase stands apart as the second argument.
   */
  private final Provider setCartUseCaseProvider;

  private final Provider removeCartItemsUseCaseProvider;

  private final Provider observeCartUseCaseProvider;

  private final Provider loyaltyConfigUseCaseProvider;

  private final Provider productFeedLoaderProvider;

  private final Provider loyaltyGroupGoodsIdsUseCaseProvider;

  private final Provider partnerNameProviderProvider;

  /**
   * Last in every list: CartViewModel receives the favorite brand filter loader as its thirteenth
   * argument.
   */
  private final Provider favoriteBrandFilterLoaderProvider;

  /**
   * The nth provider feeds the nth CartViewModel argument.
   */
  private ComponentBuilder(Provider applicationIoScopeProvider, Provider fetchCartUseCaseProvider, Provider shopFlowProviderProvider,
      Provider syncStateProviderProvider, Provider syncCoordinatorProvider, Provider setCartUseCaseProvider,
      Provider removeCartItemsUseCaseProvider, Provider observeCartUseCaseProvider, Provider loyaltyConfigUseCaseProvider, Provider productFeedLoaderProvider,
      Provider loyaltyGroupGoodsIdsUseCaseProvider, Provider partnerNameProviderProvider, Provider favoriteBrandFilterLoaderProvider) {
    this.applicationIoScopeProvider = applicationIoScopeProvider;
    this.fetchCartUseCaseProvider = fetchCartUseCaseProvider;
    this.shopFlowProviderProvider = shopFlowProviderProvider;
    this.syncStateProviderProvider = syncStateProviderProvider;
    this.syncCoordinatorProvider = syncCoordinatorProvider;
    this.setCartUseCaseProvider = setCartUseCaseProvider;
    this.removeCartItemsUseCaseProvider = removeCartItemsUseCaseProvider;
    this.observeCartUseCaseProvider = observeCartUseCaseProvider;
    this.loyaltyConfigUseCaseProvider = loyaltyConfigUseCaseProvider;
    this.productFeedLoaderProvider = productFeedLoaderProvider;
    this.loyaltyGroupGoodsIdsUseCaseProvider = loyaltyGroupGoodsIdsUseCaseProvider;
    this.partnerNameProviderProvider = partnerNameProviderProvider;
    this.favoriteBrandFilterLoaderProvider = favoriteBrandFilterLoaderProvider;
  }

  /**
   * Stores references only. A null provider is not caught here and surfaces as
   * NullPointerException on the first build().
   */
  public static ComponentBuilder create(Provider applicationIoScopeProvider, Provider fetchCartUseCaseProvider,
      Provider shopFlowProviderProvider, Provider syncStateProviderProvider, Provider syncCoordinatorProvider,
      Provider setCartUseCaseProvider, Provider removeCartItemsUseCaseProvider, Provider observeCartUseCaseProvider,
      Provider loyaltyConfigUseCaseProvider, Provider productFeedLoaderProvider, Provider loyaltyGroupGoodsIdsUseCaseProvider,
      Provider partnerNameProviderProvider, Provider favoriteBrandFilterLoaderProvider) {
    return new ComponentBuilder(applicationIoScopeProvider, fetchCartUseCaseProvider, shopFlowProviderProvider, syncStateProviderProvider, syncCoordinatorProvider, setCartUseCaseProvider, removeCartItemsUseCaseProvider, observeCartUseCaseProvider, loyaltyConfigUseCaseProvider, productFeedLoaderProvider, loyaltyGroupGoodsIdsUseCaseProvider, partnerNameProviderProvider, favoriteBrandFilterLoaderProvider);
  }

  /**
   * Argument order mirrors CartViewModel's constructor exactly. Because values pass through one to
   * one, adding a dependency needs a matching change in the fields, create, the constructor, this
   * method and build().
   */
  public static CartViewModel newComponent(CoroutineScope applicationIoScope,
      FetchCartUseCase fetchCartUseCase, ShopFlowProvider shopFlowProvider,
      CatalogSyncStateProvider syncStateProvider, CatalogSyncCoordinator syncCoordinator,
      SetCartUseCase setCartUseCase, RemoveCartItemsUseCase removeCartItemsUseCase,
      ObserveCartUseCase observeCartUseCase, LoyaltyConfigUseCase loyaltyConfigUseCase,
      ProductFeedLoader productFeedLoader,
      LoyaltyGroupGoodsIdsUseCase loyaltyGroupGoodsIdsUseCase,
      PartnerNameProvider partnerNameProvider,
      FavoriteBrandFilterLoader favoriteBrandFilterLoader) {
    return new CartViewModel(applicationIoScope, fetchCartUseCase, shopFlowProvider, syncStateProvider, syncCoordinator, setCartUseCase, removeCartItemsUseCase, observeCartUseCase, loyaltyConfigUseCase, productFeedLoader, loyaltyGroupGoodsIdsUseCase, partnerNameProvider, favoriteBrandFilterLoader);
  }

  public CartViewModel build() {
    // Every provider is read afresh on each build. A mismatched provider throws ClassCastException
    // here, not at create().
    return newComponent((CoroutineScope) applicationIoScopeProvider.get(), (FetchCartUseCase) fetchCartUseCaseProvider.get(), (ShopFlowProvider) shopFlowProviderProvider.get(), (CatalogSyncStateProvider) syncStateProviderProvider.get(), (CatalogSyncCoordinator) syncCoordinatorProvider.get(), (SetCartUseCase) setCartUseCaseProvider.get(), (RemoveCartItemsUseCase) removeCartItemsUseCaseProvider.get(), (ObserveCartUseCase) observeCartUseCaseProvider.get(), (LoyaltyConfigUseCase) loyaltyConfigUseCaseProvider.get(), (ProductFeedLoader) productFeedLoaderProvider.get(), (LoyaltyGroupGoodsIdsUseCase) loyaltyGroupGoodsIdsUseCaseProvider.get(), (PartnerNameProvider) partnerNameProviderProvider.get(), (FavoriteBrandFilterLoader) favoriteBrandFilterLoaderProvider.get());
  }
}
