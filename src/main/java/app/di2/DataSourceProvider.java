package app.di2;

import repository.SettingsPrefs;

/**
 * Supplies a okhttp3.Interceptor from NetworkModule.provideUserInterceptor, fed by a SettingsPrefs provider.
 */
public final class DataSourceProvider implements dagger.internal.Factory {
  private final NetworkModule module;

  private final dagger.internal.Provider storeProvider;

  private DataSourceProvider(NetworkModule module,
      dagger.internal.Provider storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  public static DataSourceProvider create(NetworkModule module,
      dagger.internal.Provider storeProvider) {
    return new DataSourceProvider(module, storeProvider);
  }

  public static okhttp3.Interceptor provideDataSource(NetworkModule instance,
      SettingsPrefs cache) {
    return (okhttp3.Interceptor) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUserInterceptor(cache));
  }

  @Override
  public okhttp3.Interceptor get() {
    // storeProvider must yield SettingsPrefs, or the cast throws on get().
    return provideDataSource(module, (SettingsPrefs) storeProvider.get());
  }
}
