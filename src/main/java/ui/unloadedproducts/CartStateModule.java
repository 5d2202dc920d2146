/*
 * Builds UnloadedProductsViewModel instances from six dependencies held as raw Providers, with no
 * caller-supplied arguments. The constructor is private, so the providers are fixed once through
 * the static create. On every call, get reads one value from each provider, casts it to its
 * expected type and passes all six to createState, which calls the view model constructor. Because
 * createState runs on each call, every get returns a new view model.
 */
package ui.unloadedproducts;

import dagger.internal.Provider;

import app.cart.usecase.CartProductCounter;
import app.cart.usecase.ObserveCartUseCase;
import app.cart.usecase.SetCartUseCase;
import app.catalog2.FavoriteToggler;
import app.order.PartnerNameProvider;
import app.orders.GetUnloadedProductsUseCase;

public final class CartStateModule {
  /**
   * The fields here, the constructor and create all use the order that get casts to: cart setter,
   * cart observer, unloaded-products use case, product counter, favorite toggler, partner name.
   */
  private final Provider setCartUseCaseProvider;

  private final Provider observeCartUseCaseProvider;

  private final Provider getUnloadedProductsUseCaseProvider;

  private final Provider cartProductCounterProvider;

  private final Provider favoriteTogglerProvider;

  private final Provider partnerNameProviderProvider;

  private CartStateModule(Provider setCartUseCaseProvider, Provider observeCartUseCaseProvider,
      Provider getUnloadedProductsUseCaseProvider, Provider cartProductCounterProvider, Provider favoriteTogglerProvider,
      Provider partnerNameProviderProvider) {
    this.setCartUseCaseProvider = setCartUseCaseProvider;
    this.observeCartUseCaseProvider = observeCartUseCaseProvider;
    this.getUnloadedProductsUseCaseProvider = getUnloadedProductsUseCaseProvider;
    this.cartProductCounterProvider = cartProductCounterProvider;
    this.favoriteTogglerProvider = favoriteTogglerProvider;
    this.partnerNameProviderProvider = partnerNameProviderProvider;
  }

  /**
   * All six arguments share type Provider, so their order must match the casts in get. A swap compiles
   * but throws ClassCastException there.
   */
  public static CartStateModule create(Provider setCartUseCaseProvider, Provider observeCartUseCaseProvider,
      Provider getUnloadedProductsUseCaseProvider, Provider cartProductCounterProvider, Provider favoriteTogglerProvider,
      Provider partnerNameProviderProvider) {
    return new CartStateModule(setCartUseCaseProvider, observeCartUseCaseProvider, getUnloadedProductsUseCaseProvider, cartProductCounterProvider, favoriteTogglerProvider, partnerNameProviderProvider);
  }

  /**
   * Public and static, so a view model can be built from already resolved instances without a
   * module.
   */
  public static UnloadedProductsViewModel createState(SetCartUseCase setCartUseCase,
      ObserveCartUseCase observeCartUseCase,
      GetUnloadedProductsUseCase getUnloadedProductsUseCase,
      CartProductCounter cartProductCounter, FavoriteToggler favoriteToggler,
      PartnerNameProvider nameProvider) {
    return new UnloadedProductsViewModel(setCartUseCase, observeCartUseCase, getUnloadedProductsUseCase, cartProductCounter, favoriteToggler, nameProvider);
  }

  public UnloadedProductsViewModel get() {
    // All six providers are read in declaration order before the constructor runs, so one that
    // throws stops the view model from being built.
    return createState(
        (SetCartUseCase) setCartUseCaseProvider.get(),
        (ObserveCartUseCase) observeCartUseCaseProvider.get(),
        (GetUnloadedProductsUseCase) getUnloadedProductsUseCaseProvider.get(),
        (CartProductCounter) cartProductCounterProvider.get(),
        (FavoriteToggler) favoriteTogglerProvider.get(),
        (PartnerNameProvider) partnerNameProviderProvider.get());
  }
}
