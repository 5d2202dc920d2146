package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces Db.z_2 via provideCatalogOkHttpClient from a Db.q_2, two Db.w_2 values and a Qb.a_2.
 */
public final class SearchRepositoryFactory2 implements Factory<Db.z_2> {
  private final NetworkModule module;

  private final Provider<Db.q_2> dnsProvider;

  private final Provider<Db.w_2> interceptorProvider;

  /**
   * Has the same type as interceptorProvider. Swapping the two here, in create or in get still
   * compiles, but the module then receives them in reversed slots.
   */
  private final Provider<Db.w_2> secondInterceptorProvider;

  private final Provider<Qb.a_2> loggingInterceptorProvider;

  private SearchRepositoryFactory2(
      NetworkModule module,
      Provider<Db.q_2> dnsProvider,
      Provider<Db.w_2> interceptorProvider,
      Provider<Db.w_2> secondInterceptorProvider,
      Provider<Qb.a_2> loggingInterceptorProvider) {
    this.module = module;
    this.dnsProvider = dnsProvider;
    this.interceptorProvider = interceptorProvider;
    this.secondInterceptorProvider = secondInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  public static SearchRepositoryFactory2 create(
      NetworkModule module,
      Provider<Db.q_2> dnsProvider,
      Provider<Db.w_2> interceptorProvider,
      Provider<Db.w_2> secondInterceptorProvider,
      Provider<Qb.a_2> loggingInterceptorProvider) {
    return new SearchRepositoryFactory2(module, dnsProvider, interceptorProvider, secondInterceptorProvider, loggingInterceptorProvider);
  }

  /**
   * A null from the module method throws NullPointerException instead of being returned.
   */
  public static Db.z_2 provideSearchRepository(NetworkModule instance, Db.q_2 dns,
      Db.w_2 interceptor, Db.w_2 secondInterceptor,
      Qb.a_2 loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideCatalogOkHttpClient(dns, interceptor, secondInterceptor, loggingInterceptor));
  }

  /**
   * Providers are resolved left to right on every call, in the module method's parameter order.
   */
  @Override
  public Db.z_2 get() {
    return provideSearchRepository(module, dnsProvider.get(), interceptorProvider.get(), secondInterceptorProvider.get(), loggingInterceptorProvider.get());
  }
}
