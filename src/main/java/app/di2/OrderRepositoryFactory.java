package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import repository.TokenStorage;

/**
 * Supplies Yb.y_2 from provideCatalogRetrofit. ReviewRepositoryFactory supplies the same type from
 * the same three inputs but calls provideMainRetrofit, so the module method is the only
 * difference.
 */
public final class OrderRepositoryFactory implements Factory<Yb.y_2> {
  private final NetworkModule module;

  private final Provider<Db.z_2> okHttpClientProvider;

  private final Provider<ac.a_2> gsonConverterFactoryProvider;

  private final Provider<TokenStorage> tokenStorageProvider;

  private OrderRepositoryFactory(
      NetworkModule module,
      Provider<Db.z_2> okHttpClientProvider,
      Provider<ac.a_2> gsonConverterFactoryProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.tokenStorageProvider = tokenStorageProvider;
  }

  public static OrderRepositoryFactory create(
      NetworkModule module,
      Provider<Db.z_2> okHttpClientProvider,
      Provider<ac.a_2> gsonConverterFactoryProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    return new OrderRepositoryFactory(module, okHttpClientProvider, gsonConverterFactoryProvider, tokenStorageProvider);
  }

  /**
   * Throws NullPointerException if provideCatalogRetrofit returns null.
   */
  public static Yb.y_2 provideOrderRepository(NetworkModule instance, Db.z_2 okHttpClient,
      ac.a_2 gsonConverterFactory, TokenStorage tokenStorage) {
    return Preconditions.checkNotNullFromProvides(instance.provideCatalogRetrofit(okHttpClient, gsonConverterFactory, tokenStorage));
  }

  /**
   * All three providers are resolved again on every call, in parameter order.
   */
  @Override
  public Yb.y_2 get() {
    return provideOrderRepository(module, okHttpClientProvider.get(), gsonConverterFactoryProvider.get(), tokenStorageProvider.get());
  }
}
