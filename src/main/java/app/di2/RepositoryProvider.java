package app.di2;

/**
 * Supplies a okhttp3.OkHttpClient from NetworkModule.provideMockOkHttpClient with five injected inputs.
 */
public final class RepositoryProvider implements dagger.internal.Factory {
  private final NetworkModule module;

  private final dagger.internal.Provider queryProvider;

  private final dagger.internal.Provider remoteProvider;

  private final dagger.internal.Provider localProvider;

  private final dagger.internal.Provider mapperProvider;

  private final dagger.internal.Provider cacheProvider;

  private RepositoryProvider(NetworkModule module, dagger.internal.Provider queryProvider,
      dagger.internal.Provider remoteProvider, dagger.internal.Provider localProvider,
      dagger.internal.Provider mapperProvider,
      dagger.internal.Provider cacheProvider) {
    this.module = module;
    this.queryProvider = queryProvider;
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
    this.mapperProvider = mapperProvider;
    this.cacheProvider = cacheProvider;
  }

  public static RepositoryProvider create(NetworkModule module,
      dagger.internal.Provider queryProvider, dagger.internal.Provider remoteProvider,
      dagger.internal.Provider localProvider, dagger.internal.Provider mapperProvider,
      dagger.internal.Provider cacheProvider) {
    return new RepositoryProvider(module, queryProvider, remoteProvider, localProvider, mapperProvider, cacheProvider);
  }

  public static okhttp3.OkHttpClient provideRepository(NetworkModule instance, okhttp3.Dns repository,
      okhttp3.Interceptor catalogRepository, okhttp3.Interceptor catalogSyncLogger,
      okhttp3.Interceptor catalogSyncPolicyResolver, okhttp3.logging.HttpLoggingInterceptor catalogSyncMetrics) {
    return (okhttp3.OkHttpClient) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMockOkHttpClient(repository, catalogRepository, catalogSyncLogger, catalogSyncPolicyResolver, catalogSyncMetrics));
  }

  @Override
  public okhttp3.OkHttpClient get() {
    // Three providers all yield okhttp3.Interceptor, so their order alone decides which becomes
    // catalogRepository, catalogSyncLogger and catalogSyncPolicyResolver; swapping them fails no
    // cast.
    return provideRepository(module, (okhttp3.Dns) queryProvider.get(), (okhttp3.Interceptor) remoteProvider.get(), (okhttp3.Interceptor) localProvider.get(), (okhttp3.Interceptor) mapperProvider.get(), (okhttp3.logging.HttpLoggingInterceptor) cacheProvider.get());
  }
}
