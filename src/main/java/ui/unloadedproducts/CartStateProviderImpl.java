package ui.unloadedproducts;

import O4.c_2;
import O4.e_2;

public final class CartStateProviderImpl implements CartStateProvider {
  private final CartStateModule module;

  /**
   * Package-private, so outside code obtains instances through provide.
   */
  CartStateProviderImpl(CartStateModule module) {
    this.module = module;
  }

  /**
   * The provider is handed out as an e_2 produced by c_2.a.
   */
  public static e_2 provide(CartStateModule module) {
    return c_2.a(new CartStateProviderImpl(module));
  }

  @Override
  public UnloadedProductsViewModel provide() {
    return module.get();
  }
}
