/*
 * Builds a Retrofit from an OkHttpClient, a GsonConverterFactory and a TokenStorage. get resolves
 * the three providers in that order and passes them, with the module, to the static
 * provideOrderRepository. That method calls the module and rejects a null result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import repository.TokenStorage;

/**
 * Supplies retrofit2.Retrofit from provideCatalogRetrofit. ReviewRepositoryFactory supplies the same type from
 * the same three inputs but calls provideMainRetrofit, so the module method is the only
 * difference.
 */
public final class OrderRepositoryFactory implements Factory<retrofit2.Retrofit> {
  private final NetworkModule module;

  private final Provider<okhttp3.OkHttpClient> okHttpClientProvider;

  /**
   * Has the type that ApiFactory supplies, and is resolved only when get runs.
   */
  private final Provider<app.gson.GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<TokenStorage> tokenStorageProvider;

  private OrderRepositoryFactory(
      NetworkModule module,
      Provider<okhttp3.OkHttpClient> okHttpClientProvider,
      Provider<app.gson.GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.tokenStorageProvider = tokenStorageProvider;
  }

  public static OrderRepositoryFactory create(
      NetworkModule module,
      Provider<okhttp3.OkHttpClient> okHttpClientProvider,
      Provider<app.gson.GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    return new OrderRepositoryFactory(module, okHttpClientProvider, gsonConverterFactoryProvider, tokenStorageProvider);
  }

  public static retrofit2.Retrofit provideOrderRepository(NetworkModule instance, okhttp3.OkHttpClient okHttpClient,
      app.gson.GsonConverterFactory gsonConverterFactory, TokenStorage tokenStorage) {
    // A null Retrofit from provideCatalogRetrofit makes checkNotNullFromProvides throw
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCatalogRetrofit(okHttpClient, gsonConverterFactory, tokenStorage));
  }

  @Override
  public retrofit2.Retrofit get() {
    // All three providers are asked again on every call: client first, then converter factory,
    // then token storage.
    return provideOrderRepository(module, okHttpClientProvider.get(), gsonConverterFactoryProvider.get(), tokenStorageProvider.get());
  }
}
