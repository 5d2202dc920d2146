/*
 * Implements VeldeTraFactory by forwarding each payload to VeldeTraFactoryModule.get and returning
 * the view model it builds. The constructor is package-private, so outside code obtains an
 * instance only through the static provide.
 */
package veldetra.ui;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import gb.cydatra.pro.ui.screen.veldetra.VeldeTraPayload;

public final class VeldeTraFactoryProvider implements VeldeTraFactory {
  private final VeldeTraFactoryModule factoryModule;

  VeldeTraFactoryProvider(VeldeTraFactoryModule factoryModule) {
    this.factoryModule = factoryModule;
  }

  /**
   * The factory is handed out as a Provider produced by InstanceFactory.create.
   */
  public static Provider provide(VeldeTraFactoryModule factoryModule) {
    return InstanceFactory.create(new VeldeTraFactoryProvider(factoryModule));
  }

  @Override
  public VeldeTraViewModel create(VeldeTraPayload payload) {
    return factoryModule.get(payload);
  }
}
