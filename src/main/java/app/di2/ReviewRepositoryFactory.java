/*
 * Builds a Retrofit from an OkHttpClient, a GsonConverterFactory and a TokenStorage. create stores
 * the providers and get resolves them, then hands the three values to the static
 * provideReviewRepository for the module call and the null check.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import repository.TokenStorage;

/**
 * Supplies retrofit2.Retrofit from provideMainRetrofit. OrderRepositoryFactory has the same type and the same
 * three inputs but calls provideCatalogRetrofit, so check the module method before reusing either
 * factory.
 */
public final class ReviewRepositoryFactory implements Factory<retrofit2.Retrofit> {
  private final NetworkModule module;

  private final Provider<okhttp3.OkHttpClient> okHttpClientProvider;

  private final Provider<app.gson.GsonConverterFactory> gsonConverterFactoryProvider;

  /**
   * Read per call, so the module receives whatever TokenStorage the provider returns at the moment
   * get runs.
   */
  private final Provider<TokenStorage> tokenStorageProvider;

  private ReviewRepositoryFactory(
      NetworkModule module,
      Provider<okhttp3.OkHttpClient> okHttpClientProvider,
      Provider<app.gson.GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.tokenStorageProvider = tokenStorageProvider;
  }

  public static ReviewRepositoryFactory create(
      NetworkModule module,
      Provider<okhttp3.OkHttpClient> okHttpClientProvider,
      Provider<app.gson.GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    return new ReviewRepositoryFactory(module, okHttpClientProvider, gsonConverterFactoryProvider, tokenStorageProvider);
  }

  public static retrofit2.Retrofit provideReviewRepository(NetworkModule instance, okhttp3.OkHttpClient okHttpClient,
      app.gson.GsonConverterFactory gsonConverterFactory, TokenStorage tokenStorage) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMainRetrofit(okHttpClient, gsonConverterFactory, tokenStorage));
  }

  @Override
  public retrofit2.Retrofit get() {
    // Resolves client, converter factory and token storage in that order, and calls the module
    // again every time.
    return provideReviewRepository(module, okHttpClientProvider.get(), gsonConverterFactoryProvider.get(), tokenStorageProvider.get());
  }
}
