/*
 * Adapts RatingsComponent to RatingsScreenFactory. create hands each payload to component.build,
 * so each call yields a new view model. provideFactory wraps one adapter in an InstanceFactory,
 * whose get() returns that same adapter every time.
 */
package ratings;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import gb.cydatra.pro.ui.screen.ratings.RatingsPayload;

public final class RatingsScreenProvider implements RatingsScreenFactory {
   private final RatingsComponent component;

   RatingsScreenProvider(RatingsComponent component) {
      this.component = component;
   }

   @Override
   public RatingsViewModel create(RatingsPayload payload) {
      return component.build(payload);
   }

   public static Provider<RatingsScreenFactory> provideFactory(RatingsComponent component) {
      return InstanceFactory.create(new RatingsScreenProvider(component));
   }
}
