package gb.cydatra.pro.utils;

import O4.b_2;
import O4.e_2;
import app.factory2.FontFixingInfoProvider;

public final class ClientProvider implements b_2 {
  private final e_2 provider;

  private ClientProvider(e_2 provider) {
    this.provider = provider;
  }

  /**
   * Each call fetches from the provider again and returns a new wrapper. The cast throws if the
   * provider supplies another type.
   */
  @Override
  public FontScaleContextWrapper get() {
    return wrap((FontFixingInfoProvider)provider.get());
  }

  public static ClientProvider create(e_2 provider) {
    return new ClientProvider(provider);
  }

  public static FontScaleContextWrapper wrap(FontFixingInfoProvider provider) {
    return new FontScaleContextWrapper(provider);
  }
}
