/*
 * Builds an OkHttpClient from a Dns and an HttpLoggingInterceptor. get() resolves both providers,
 * then defers to the static provideLocalRepository, which throws NullPointerException via
 * checkNotNullFromProvides if the module returns null. Unlike RepositoryProvider, it passes no
 * plain okhttp3.Interceptor values to the module.
 */
package app.di2;

/**
 * Supplies a okhttp3.OkHttpClient from NetworkModule.provideWialonOkHttpClient. RepositoryProvider yields the
 * same type from a different module method.
 */
public final class LocalRepositoryProvider implements dagger.internal.Factory {
  private final NetworkModule module;

  private final dagger.internal.Provider dnsProvider;

  private final dagger.internal.Provider httpLoggingInterceptorProvider;

  private LocalRepositoryProvider(NetworkModule module, dagger.internal.Provider dnsProvider,
      dagger.internal.Provider httpLoggingInterceptorProvider) {
    this.module = module;
    this.dnsProvider = dnsProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  public static LocalRepositoryProvider create(NetworkModule module,
      dagger.internal.Provider dnsProvider, dagger.internal.Provider httpLoggingInterceptorProvider) {
    return new LocalRepositoryProvider(module, dnsProvider, httpLoggingInterceptorProvider);
  }

  /**
   * Nothing is cached here: each call asks the module for a client, so any sharing of one client
   * has to come from outside this class.
   */
  public static okhttp3.OkHttpClient provideLocalRepository(NetworkModule instance, okhttp3.Dns dns,
      okhttp3.logging.HttpLoggingInterceptor loggingInterceptor) {
    return (okhttp3.OkHttpClient) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideWialonOkHttpClient(dns, loggingInterceptor));
  }

  @Override
  public okhttp3.OkHttpClient get() {
    // The first provider must yield okhttp3.Dns, the second okhttp3.logging.HttpLoggingInterceptor.
    return provideLocalRepository(module, (okhttp3.Dns) dnsProvider.get(), (okhttp3.logging.HttpLoggingInterceptor) httpLoggingInterceptorProvider.get());
  }
}
