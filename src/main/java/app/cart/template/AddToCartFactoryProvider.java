/*
 * Implements AddToCartFactory by forwarding each payload to one AddToCartModule. The constructor
 * is package-private, so code outside the package gets an instance only through the static
 * provide.
 */
package app.cart.template;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import gb.cydatra.pro.ui.screen.dalterio.addtocart.AddOrderTemplateProductsToCartPayload;

public final class AddToCartFactoryProvider implements AddToCartFactory {
  private final AddToCartModule factoryModule;

  AddToCartFactoryProvider(AddToCartModule factoryModule) {
    this.factoryModule = factoryModule;
  }

  /**
   * The factory is handed out as an Provider produced by InstanceFactory.a, not as this class.
   */
  public static Provider provide(AddToCartModule factoryModule) {
    return InstanceFactory.create(new AddToCartFactoryProvider(factoryModule));
  }

  @Override
  public AddOrderTemplateProductsToCartPresenter create(
      AddOrderTemplateProductsToCartPayload payload) {
    // AddToCartModule.get reads the four dependency providers and calls the presenter constructor,
    // so every call returns a new presenter built with this payload.
    return factoryModule.get(payload);
  }
}
