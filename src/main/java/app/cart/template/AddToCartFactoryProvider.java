package app.cart.template;

import O4.c_2;
import O4.e_2;

import gb.cydatra.pro.ui.screen.dalterio.addtocart.AddOrderTemplateProductsToCartPayload;

public final class AddToCartFactoryProvider implements AddToCartFactory {
  private final AddToCartModule factoryModule;

  /**
   * Package-private, so outside code obtains instances through provide.
   */
  AddToCartFactoryProvider(AddToCartModule factoryModule) {
    this.factoryModule = factoryModule;
  }

  /**
   * The factory is handed out as an e_2 produced by c_2.a, not as this class.
   */
  public static e_2 provide(AddToCartModule factoryModule) {
    return c_2.a(new AddToCartFactoryProvider(factoryModule));
  }

  @Override
  public AddOrderTemplateProductsToCartPresenter create(
      AddOrderTemplateProductsToCartPayload payload) {
    return factoryModule.get(payload);
  }
}
