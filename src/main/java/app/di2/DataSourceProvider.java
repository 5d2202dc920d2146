package app.di2;

import repository.SettingsPrefs;

/**
 * Supplies a Db.w_2 from NetworkModule.provideUserInterceptor, fed by a SettingsPrefs provider.
 */
public final class DataSourceProvider implements O4.b_2 {
  private final NetworkModule module;

  private final O4.e_2 storeProvider;

  private DataSourceProvider(NetworkModule module,
      O4.e_2 storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  public static DataSourceProvider create(NetworkModule module,
      O4.e_2 storeProvider) {
    return new DataSourceProvider(module, storeProvider);
  }

  public static Db.w_2 provideDataSource(NetworkModule instance,
      SettingsPrefs cache) {
    return (Db.w_2) O4.d_2.d(instance.provideUserInterceptor(cache));
  }

  @Override
  public Db.w_2 get() {
    // storeProvider must yield SettingsPrefs, or the cast throws on get().
    return provideDataSource(module, (SettingsPrefs) storeProvider.get());
  }
}
