/*
 * Dagger factory that builds a FontScaleContextWrapper around the object its injected provider
 * supplies; create stores the provider and each get call passes through wrap.
 */
package gb.cydatra.pro.utils;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.factory2.FontFixingInfoProvider;

public final class ClientProvider implements Factory {
  private final Provider provider;

  private ClientProvider(Provider provider) {
    this.provider = provider;
  }

  @Override
  public FontScaleContextWrapper get() {
    // The raw Provider is untyped, so a value that is not a FontFixingInfoProvider fails here with
    // ClassCastException; every call builds a new wrapper.
    return wrap((FontFixingInfoProvider)provider.get());
  }

  public static ClientProvider create(Provider provider) {
    return new ClientProvider(provider);
  }

  public static FontScaleContextWrapper wrap(FontFixingInfoProvider provider) {
    return new FontScaleContextWrapper(provider);
  }
}
