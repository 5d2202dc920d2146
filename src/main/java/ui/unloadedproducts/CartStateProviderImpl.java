/*
 * Implements CartStateProvider by delegating provide to CartStateModule.get, so each call yields a
 * newly built view model. The constructor is package-private, so outside code gets an instance
 * only through the static provide.
 */
package ui.unloadedproducts;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class CartStateProviderImpl implements CartStateProvider {
  private final CartStateModule module;

  CartStateProviderImpl(CartStateModule module) {
    this.module = module;
  }

  /**
   * The provider is handed out as a Provider produced by InstanceFactory.create.
   */
  public static Provider provide(CartStateModule module) {
    return InstanceFactory.create(new CartStateProviderImpl(module));
  }

  @Override
  public UnloadedProductsViewModel provide() {
    return module.get();
  }
}
