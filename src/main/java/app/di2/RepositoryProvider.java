/*
 * Assembles an OkHttpClient from a Dns, three interceptors and an HttpLoggingInterceptor. get()
 * reads all five providers in declaration order, casts them, and passes them to the static
 * provideRepository, which rejects a null client with NullPointerException through
 * checkNotNullFromProvides. Nothing is cached, so each get() asks the module for a client from
 * fresh provider reads.
 */
package app.di2;

/**
 * Supplies a okhttp3.OkHttpClient from NetworkModule.provideMockOkHttpClient with five injected inputs.
 */
public final class RepositoryProvider implements dagger.internal.Factory {
  private final NetworkModule module;

  private final dagger.internal.Provider dnsProvider;

  private final dagger.internal.Provider authHeaderInterceptorProvider;

  private final dagger.internal.Provider userInterceptorProvider;

  private final dagger.internal.Provider mockInterceptorProvider;

  /**
   * Must yield okhttp3.logging.HttpLoggingInterceptor, a narrower type than the three interceptors
   * before it. A wrong provider in this slot therefore does fail the cast.
   */
  private final dagger.internal.Provider httpLoggingInterceptorProvider;

  private RepositoryProvider(NetworkModule module, dagger.internal.Provider dnsProvider,
      dagger.internal.Provider authHeaderInterceptorProvider, dagger.internal.Provider userInterceptorProvider,
      dagger.internal.Provider mockInterceptorProvider,
      dagger.internal.Provider httpLoggingInterceptorProvider) {
    this.module = module;
    this.dnsProvider = dnsProvider;
    this.authHeaderInterceptorProvider = authHeaderInterceptorProvider;
    this.userInterceptorProvider = userInterceptorProvider;
    this.mockInterceptorProvider = mockInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  /**
   * Argument order here is the only link between each interceptor provider and its role. For
   * example, passing the mock provider as the third argument would put it in the
   * authHeaderInterceptor slot.
   */
  public static RepositoryProvider create(NetworkModule module,
      dagger.internal.Provider dnsProvider, dagger.internal.Provider authHeaderInterceptorProvider,
      dagger.internal.Provider userInterceptorProvider, dagger.internal.Provider mockInterceptorProvider,
      dagger.internal.Provider httpLoggingInterceptorProvider) {
    return new RepositoryProvider(module, dnsProvider, authHeaderInterceptorProvider, userInterceptorProvider, mockInterceptorProvider, httpLoggingInterceptorProvider);
  }

  /**
   * Parameters go to provideMockOkHttpClient in the same order. Callers that already hold the
   * instances can use this method and skip the providers.
   */
  public static okhttp3.OkHttpClient provideRepository(NetworkModule instance, okhttp3.Dns dns,
      okhttp3.Interceptor authHeaderInterceptor, okhttp3.Interceptor userInterceptor,
      okhttp3.Interceptor mockInterceptor, okhttp3.logging.HttpLoggingInterceptor httpLoggingInterceptor) {
    return (okhttp3.OkHttpClient) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMockOkHttpClient(dns, authHeaderInterceptor, userInterceptor, mockInterceptor, httpLoggingInterceptor));
  }

  @Override
  public okhttp3.OkHttpClient get() {
    // Three providers all yield okhttp3.Interceptor, so their order alone decides which becomes
    // authHeaderInterceptor, userInterceptor and mockInterceptor; swapping them fails no
    // cast.
    return provideRepository(module, (okhttp3.Dns) dnsProvider.get(), (okhttp3.Interceptor) authHeaderInterceptorProvider.get(), (okhttp3.Interceptor) userInterceptorProvider.get(), (okhttp3.Interceptor) mockInterceptorProvider.get(), (okhttp3.logging.HttpLoggingInterceptor) httpLoggingInterceptorProvider.get());
  }
}
