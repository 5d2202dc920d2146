/*
 * Builds AddOrderTemplateProductsToCartPresenter instances from a caller payload plus four
 * dependencies held as raw Providers. The constructor is private, so the providers can only be
 * fixed through the static create. On every call, get reads one value from each provider, casts it
 * to its expected type and hands it with the payload to createPresenter, which calls the presenter
 * constructor.
 */
package app.cart.template;

import dagger.internal.Provider;

import app.cart.usecase.ObserveCartUseCase;
import app.cart.usecase.SetCartUseCase;
import app.catalog2.ProductWithCartCountLoader;
import app.dalterio.SelectedTemplateProductPreviews;

import gb.cydatra.pro.ui.screen.dalterio.addtocart.AddOrderTemplateProductsToCartPayload;

public final class AddToCartModule {
  /**
   * Supplies the SelectedTemplateProductPreviews. factoryB, factoryC and factoryD supply the
   * ObserveCartUseCase, ProductWithCartCountLoader and SetCartUseCase, matching their cast order
   * in get.
   */
  private final Provider factoryA;

  private final Provider factoryB;

  private final Provider factoryC;

  private final Provider factoryD;

  private AddToCartModule(Provider factoryA, Provider factoryB, Provider factoryC,
      Provider factoryD) {
    this.factoryA = factoryA;
    this.factoryB = factoryB;
    this.factoryC = factoryC;
    this.factoryD = factoryD;
  }

  /**
   * All four arguments share type Provider, so their order must match the casts in get. Otherwise they
   * fail at runtime.
   */
  public static AddToCartModule create(Provider factoryA, Provider factoryB,
      Provider factoryC, Provider factoryD) {
    return new AddToCartModule(factoryA, factoryB, factoryC, factoryD);
  }

  public static AddOrderTemplateProductsToCartPresenter createPresenter(
      AddOrderTemplateProductsToCartPayload payload,
      SelectedTemplateProductPreviews source, ObserveCartUseCase observeCartUseCase,
      ProductWithCartCountLoader productWithCartCountLoader,
      SetCartUseCase setCartUseCase) {
    return new AddOrderTemplateProductsToCartPresenter(payload, source, observeCartUseCase, productWithCartCountLoader, setCartUseCase);
  }

  public AddOrderTemplateProductsToCartPresenter get(
      AddOrderTemplateProductsToCartPayload payload) {
    return createPresenter(
        payload,
        (SelectedTemplateProductPreviews) factoryA.get(),
        (ObserveCartUseCase) factoryB.get(),
        (ProductWithCartCountLoader) factoryC.get(),
        (SetCartUseCase) factoryD.get());
  }
}
