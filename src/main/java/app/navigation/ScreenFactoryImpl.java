/*
 * Adapts DetailedProductComponent to ScreenFactory. create hands each payload to component.build,
 * so each call yields a new view model. provideFactory wraps one adapter in an InstanceFactory,
 * whose get() returns that same adapter every time.
 */
package app.navigation;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import gb.cydatra.pro.ui.screen.detailedproduct.DetailedProductPayload;

public final class ScreenFactoryImpl implements ScreenFactory {
   private final DetailedProductComponent component;

   /**
    * Package-private, so code outside the package obtains instances only through provideFactory.
    */
   ScreenFactoryImpl(DetailedProductComponent component) {
      this.component = component;
   }

   @Override
   public DetailedProductViewModel create(DetailedProductPayload payload) {
      return component.build(payload);
   }

   public static Provider<ScreenFactory> provideFactory(DetailedProductComponent component) {
      return InstanceFactory.create(new ScreenFactoryImpl(component));
   }
}
