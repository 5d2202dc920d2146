/*
 * Each get() reads a SettingsPrefs from its provider and returns the interceptor the module builds
 * from it. The result is never null, because checkNotNullFromProvides throws NullPointerException
 * first.
 */
package app.di2;

import repository.SettingsPrefs;

/**
 * Supplies a okhttp3.Interceptor from NetworkModule.provideUserInterceptor, fed by a SettingsPrefs provider.
 */
public final class DataSourceProvider implements dagger.internal.Factory {
  private final NetworkModule module;

  /**
   * Queried fresh on every get(). Nothing is kept between calls.
   */
  private final dagger.internal.Provider settingsPrefsProvider;

  private DataSourceProvider(NetworkModule module,
      dagger.internal.Provider settingsPrefsProvider) {
    this.module = module;
    this.settingsPrefsProvider = settingsPrefsProvider;
  }

  public static DataSourceProvider create(NetworkModule module,
      dagger.internal.Provider settingsPrefsProvider) {
    return new DataSourceProvider(module, settingsPrefsProvider);
  }

  /**
   * Static entry point that takes the dependency directly; the provider lookup happens only in
   * get().
   */
  public static okhttp3.Interceptor provideDataSource(NetworkModule instance,
      SettingsPrefs preferencesRepository) {
    return (okhttp3.Interceptor) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUserInterceptor(preferencesRepository));
  }

  @Override
  public okhttp3.Interceptor get() {
    // settingsPrefsProvider must yield SettingsPrefs, or the cast throws on get().
    return provideDataSource(module, (SettingsPrefs) settingsPrefsProvider.get());
  }
}
