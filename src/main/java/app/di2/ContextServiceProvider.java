package app.di2;

import android.content.Context;
import repository.SettingsPrefs;

/**
 * Supplies SettingsPrefs from RepositoryModule.provideSessionRepository using the injected
 * Context.
 */
public final class ContextServiceProvider implements O4.b_2 {
  private final RepositoryModule module;

  private final O4.e_2 contextProvider;

  private ContextServiceProvider(RepositoryModule module,
      O4.e_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ContextServiceProvider create(RepositoryModule module,
      O4.e_2 contextProvider) {
    return new ContextServiceProvider(module, contextProvider);
  }

  /**
   * The module's result is cast, so it must be a SettingsPrefs.
   */
  public static SettingsPrefs provideLocalStore(RepositoryModule instance, Context context) {
    return (SettingsPrefs) O4.d_2.d(instance.provideSessionRepository(context));
  }

  @Override
  public SettingsPrefs get() {
    return provideLocalStore(module, (Context) contextProvider.get());
  }
}
