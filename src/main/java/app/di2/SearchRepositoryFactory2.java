/*
 * Builds an OkHttpClient from a Dns, two Interceptors and an HttpLoggingInterceptor by calling
 * NetworkModule.provideCatalogOkHttpClient. create stores one provider per input, and get resolves
 * them in declaration order before calling the static provideSearchRepository. The two Interceptor
 * inputs share a type, so only their position tells them apart.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces okhttp3.OkHttpClient via provideCatalogOkHttpClient from a okhttp3.Dns, two okhttp3.Interceptor values and a okhttp3.logging.HttpLoggingInterceptor.
 */
public final class SearchRepositoryFactory2 implements Factory<okhttp3.OkHttpClient> {
  private final NetworkModule module;

  private final Provider<okhttp3.Dns> dnsProvider;

  /**
   * The first of the two Interceptor providers, which fills the authHeaderInterceptor slot of the
   * module call.
   */
  private final Provider<okhttp3.Interceptor> authHeaderInterceptorProvider;

  /**
   * Has the same type as authHeaderInterceptorProvider. Swapping the two here, in create or in get still
   * compiles, but the module then receives them in reversed slots.
   */
  private final Provider<okhttp3.Interceptor> userInterceptorProvider;

  /**
   * TransactionFactory supplies this HttpLoggingInterceptor type, which is the last argument of
   * the module call.
   */
  private final Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider;

  private SearchRepositoryFactory2(
      NetworkModule module,
      Provider<okhttp3.Dns> dnsProvider,
      Provider<okhttp3.Interceptor> authHeaderInterceptorProvider,
      Provider<okhttp3.Interceptor> userInterceptorProvider,
      Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.dnsProvider = dnsProvider;
    this.authHeaderInterceptorProvider = authHeaderInterceptorProvider;
    this.userInterceptorProvider = userInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  public static SearchRepositoryFactory2 create(
      NetworkModule module,
      Provider<okhttp3.Dns> dnsProvider,
      Provider<okhttp3.Interceptor> authHeaderInterceptorProvider,
      Provider<okhttp3.Interceptor> userInterceptorProvider,
      Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new SearchRepositoryFactory2(module, dnsProvider, authHeaderInterceptorProvider, userInterceptorProvider, loggingInterceptorProvider);
  }

  public static okhttp3.OkHttpClient provideSearchRepository(NetworkModule instance, okhttp3.Dns dns,
      okhttp3.Interceptor authHeaderInterceptor, okhttp3.Interceptor userInterceptor,
      okhttp3.logging.HttpLoggingInterceptor loggingInterceptor) {
    // Argument positions here must match provideCatalogOkHttpClient, and a null client raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCatalogOkHttpClient(dns, authHeaderInterceptor, userInterceptor, loggingInterceptor));
  }

  @Override
  public okhttp3.OkHttpClient get() {
    // Providers are resolved left to right on every call, so authHeaderInterceptorProvider is read
    // before userInterceptorProvider.
    return provideSearchRepository(module, dnsProvider.get(), authHeaderInterceptorProvider.get(), userInterceptorProvider.get(), loggingInterceptorProvider.get());
  }
}
