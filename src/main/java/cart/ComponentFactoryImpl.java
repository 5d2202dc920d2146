package cart;

import O4.c_2;
import O4.e_2;

public final class ComponentFactoryImpl implements ComponentFactory {
  private final ComponentBuilder component;

  ComponentFactoryImpl(ComponentBuilder component) {
    this.component = component;
  }

  /**
   * Each call wraps a new factory bound to the given builder. build() delegates, so every call
   * yields a new CartViewModel.
   */
  public static e_2 create(ComponentBuilder component) {
    return c_2.a(new ComponentFactoryImpl(component));
  }

  @Override
  public CartViewModel build() {
    return component.build();
  }
}
