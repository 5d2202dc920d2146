/*
 * Adapts a ComponentBuilder to ComponentFactory by delegating build() to it. create wraps one such
 * adapter in InstanceFactory, so that provider hands back the same adapter every time.
 */
package cart;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ComponentFactoryImpl implements ComponentFactory {
  private final ComponentBuilder component;

  ComponentFactoryImpl(ComponentBuilder component) {
    this.component = component;
  }

  public static Provider create(ComponentBuilder component) {
    return InstanceFactory.create(new ComponentFactoryImpl(component));
  }

  @Override
  public CartViewModel build() {
    return component.build();
  }
}
