/*
 * Yields the Dns that DetailRepositoryFactory and SearchRepositoryFactory2 take as input, and get
 * passes the module to the static provideScope.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies okhttp3.Dns from provideDns, which takes no inputs.
 */
public final class ScopeFactory implements Factory<okhttp3.Dns> {
  private final NetworkModule module;

  private ScopeFactory(NetworkModule module) {
    this.module = module;
  }

  public static ScopeFactory create(NetworkModule module) {
    return new ScopeFactory(module);
  }

  public static okhttp3.Dns provideScope(NetworkModule instance) {
    // A null Dns from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDns());
  }

  @Override
  public okhttp3.Dns get() {
    return provideScope(module);
  }
}
