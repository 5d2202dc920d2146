/*
 * Yields a SettingsPrefs by passing the Context from contextProvider to
 * RepositoryModule.provideSessionRepository. Each get() reads the provider again and repeats the
 * module call.
 */
package app.di2;

import android.content.Context;
import repository.SettingsPrefs;

public final class ContextServiceProvider implements dagger.internal.Factory {
  private final RepositoryModule module;

  private final dagger.internal.Provider contextProvider;

  private ContextServiceProvider(RepositoryModule module,
      dagger.internal.Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ContextServiceProvider create(RepositoryModule module,
      dagger.internal.Provider contextProvider) {
    return new ContextServiceProvider(module, contextProvider);
  }

  /**
   * Throws NullPointerException via checkNotNullFromProvides if the module method returns null, so
   * callers never receive null.
   */
  public static SettingsPrefs provideLocalStore(RepositoryModule instance, Context context) {
    return (SettingsPrefs) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSessionRepository(context));
  }

  @Override
  public SettingsPrefs get() {
    return provideLocalStore(module, (Context) contextProvider.get());
  }
}
