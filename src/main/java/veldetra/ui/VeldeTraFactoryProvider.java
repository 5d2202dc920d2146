package veldetra.ui;

import O4.c_2;
import O4.e_2;

import gb.cydatra.pro.ui.screen.veldetra.VeldeTraPayload;

public final class VeldeTraFactoryProvider implements VeldeTraFactory {
  private final VeldeTraFactoryModule factoryModule;

  /**
   * Package-private, so outside code obtains instances through provide.
   */
  VeldeTraFactoryProvider(VeldeTraFactoryModule factoryModule) {
    this.factoryModule = factoryModule;
  }

  /**
   * The factory is handed out as an e_2 produced by c_2.a.
   */
  public static e_2 provide(VeldeTraFactoryModule factoryModule) {
    return c_2.a(new VeldeTraFactoryProvider(factoryModule));
  }

  @Override
  public VeldeTraViewModel create(VeldeTraPayload payload) {
    return factoryModule.get(payload);
  }
}
