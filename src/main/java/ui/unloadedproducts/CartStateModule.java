package ui.unloadedproducts;

import dagger.internal.Provider;

import app.cart.usecase.CartProductCounter;
import app.cart.usecase.ObserveCartUseCase;
import app.cart.usecase.SetCartUseCase;
import app.catalog2.FavoriteToggler;
import app.order.PartnerNameProvider;
import app.orders.GetUnloadedProductsUseCase;

/**
 * Builds a new UnloadedProductsViewModel on each get call from six providers.
 */
public final class CartStateModule {
  private final Provider productsSource;

  private final Provider userSource;

  private final Provider priceSource;

  private final Provider stockSource;

  private final Provider sessionSource;

  private final Provider configSource;

  private CartStateModule(Provider productsSource, Provider userSource,
      Provider priceSource, Provider stockSource, Provider sessionSource,
      Provider configSource) {
    this.productsSource = productsSource;
    this.userSource = userSource;
    this.priceSource = priceSource;
    this.stockSource = stockSource;
    this.sessionSource = sessionSource;
    this.configSource = configSource;
  }

  /**
   * All six arguments share type Provider, so their order must match the casts in get. A swap compiles
   * but throws ClassCastException there.
   */
  public static CartStateModule create(Provider productsSource, Provider userSource,
      Provider priceSource, Provider stockSource, Provider sessionSource,
      Provider configSource) {
    return new CartStateModule(productsSource, userSource, priceSource, stockSource, sessionSource, configSource);
  }

  public static UnloadedProductsViewModel createState(SetCartUseCase setCartUseCase,
      ObserveCartUseCase observeCartUseCase,
      GetUnloadedProductsUseCase getUnloadedProductsUseCase,
      CartProductCounter cartProductCounter, FavoriteToggler favoriteToggler,
      PartnerNameProvider nameProvider) {
    return new UnloadedProductsViewModel(setCartUseCase, observeCartUseCase, getUnloadedProductsUseCase, cartProductCounter, favoriteToggler, nameProvider);
  }

  /**
   * The field names do not match what each field supplies. productsSource yields SetCartUseCase,
   * userSource ObserveCartUseCase, priceSource GetUnloadedProductsUseCase, stockSource
   * CartProductCounter, sessionSource FavoriteToggler and configSource PartnerNameProvider.
   */
  public UnloadedProductsViewModel get() {
    return createState(
        (SetCartUseCase) productsSource.get(),
        (ObserveCartUseCase) userSource.get(),
        (GetUnloadedProductsUseCase) priceSource.get(),
        (CartProductCounter) stockSource.get(),
        (FavoriteToggler) sessionSource.get(),
        (PartnerNameProvider) configSource.get());
  }
}
