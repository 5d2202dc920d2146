package app.di2;

/**
 * Supplies a okhttp3.OkHttpClient from NetworkModule.provideWialonOkHttpClient. RepositoryProvider yields the
 * same type from a different module method.
 */
public final class LocalRepositoryProvider implements dagger.internal.Factory {
  private final NetworkModule module;

  private final dagger.internal.Provider queryProvider;

  private final dagger.internal.Provider cacheProvider;

  private LocalRepositoryProvider(NetworkModule module, dagger.internal.Provider queryProvider,
      dagger.internal.Provider cacheProvider) {
    this.module = module;
    this.queryProvider = queryProvider;
    this.cacheProvider = cacheProvider;
  }

  public static LocalRepositoryProvider create(NetworkModule module,
      dagger.internal.Provider queryProvider, dagger.internal.Provider cacheProvider) {
    return new LocalRepositoryProvider(module, queryProvider, cacheProvider);
  }

  public static okhttp3.OkHttpClient provideLocalRepository(NetworkModule instance, okhttp3.Dns repository,
      okhttp3.logging.HttpLoggingInterceptor loggingInterceptor) {
    return (okhttp3.OkHttpClient) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideWialonOkHttpClient(repository, loggingInterceptor));
  }

  @Override
  public okhttp3.OkHttpClient get() {
    // queryProvider must yield okhttp3.Dns and cacheProvider okhttp3.logging.HttpLoggingInterceptor.
    return provideLocalRepository(module, (okhttp3.Dns) queryProvider.get(), (okhttp3.logging.HttpLoggingInterceptor) cacheProvider.get());
  }
}
