package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import repository.TokenStorage;

/**
 * Supplies Yb.y_2 from provideMainRetrofit. OrderRepositoryFactory has the same type and the same
 * three inputs but calls provideCatalogRetrofit, so check the module method before reusing either
 * factory.
 */
public final class ReviewRepositoryFactory implements Factory<Yb.y_2> {
  private final NetworkModule module;

  private final Provider<Db.z_2> okHttpClientProvider;

  private final Provider<ac.a_2> gsonConverterFactoryProvider;

  private final Provider<TokenStorage> tokenStorageProvider;

  private ReviewRepositoryFactory(
      NetworkModule module,
      Provider<Db.z_2> okHttpClientProvider,
      Provider<ac.a_2> gsonConverterFactoryProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.tokenStorageProvider = tokenStorageProvider;
  }

  public static ReviewRepositoryFactory create(
      NetworkModule module,
      Provider<Db.z_2> okHttpClientProvider,
      Provider<ac.a_2> gsonConverterFactoryProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    return new ReviewRepositoryFactory(module, okHttpClientProvider, gsonConverterFactoryProvider, tokenStorageProvider);
  }

  /**
   * A null result throws NullPointerException.
   */
  public static Yb.y_2 provideReviewRepository(NetworkModule instance, Db.z_2 okHttpClient,
      ac.a_2 gsonConverterFactory, TokenStorage tokenStorage) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainRetrofit(okHttpClient, gsonConverterFactory, tokenStorage));
  }

  /**
   * All three providers are resolved again on every call.
   */
  @Override
  public Yb.y_2 get() {
    return provideReviewRepository(module, okHttpClientProvider.get(), gsonConverterFactoryProvider.get(), tokenStorageProvider.get());
  }
}
