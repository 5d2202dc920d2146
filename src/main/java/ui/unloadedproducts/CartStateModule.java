package ui.unloadedproducts;

import O4.e_2;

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
  private final e_2 productsSource;

  private final e_2 userSource;

  private final e_2 priceSource;

  private final e_2 stockSource;

  private final e_2 sessionSource;

  private final e_2 configSource;

  private CartStateModule(e_2 productsSource, e_2 userSource,
      e_2 priceSource, e_2 stockSource, e_2 sessionSource,
      e_2 configSource) {
    this.productsSource = productsSource;
    this.userSource = userSource;
    this.priceSource = priceSource;
    this.stockSource = stockSource;
    this.sessionSource = sessionSource;
    this.configSource = configSource;
  }

  /**
   * All six arguments share type e_2, so their order must match the casts in get. A swap compiles
   * but throws ClassCastException there.
   */
  public static CartStateModule create(e_2 productsSource, e_2 userSource,
      e_2 priceSource, e_2 stockSource, e_2 sessionSource,
      e_2 configSource) {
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
