/*
 * Provides a ContextHolder binding by reading a Context from contextProvider and handing it to
 * ContextModule.provideHelper. create only stores the module and the provider. Each get reads the
 * provider again, casts the value to Context and rejects a null holder through
 * checkNotNullFromProvides.
 */
package app.di2;

import android.content.Context;


public final class NetworkClientFactory implements dagger.internal.Factory {
  private final ContextModule module;

  private final dagger.internal.Provider contextProvider;

  private NetworkClientFactory(ContextModule module, dagger.internal.Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static NetworkClientFactory create(ContextModule module, dagger.internal.Provider contextProvider) {
    return new NetworkClientFactory(module, contextProvider);
  }

  /**
   * Builds the ContextHolder through provideHelper with the given Context.
   */
  public static ContextHolder provideNetworkClient(ContextModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideHelper(context));
  }

  @Override
  public ContextHolder get() {
    return provideNetworkClient(module, (Context)contextProvider.get());
  }
}
