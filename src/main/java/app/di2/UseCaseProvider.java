/*
 * Turns an OkHttpClient and a GsonConverterFactory into a WialonApi. get() reads both providers
 * each time and delegates to the static provideUseCase, where checkNotNullFromProvides throws
 * NullPointerException on a null result.
 */
package app.di2;

import app.api.WialonApi;

/**
 * Supplies WialonApi from NetworkModule.provideWialonApi, combining a okhttp3.OkHttpClient and an app.gson.GsonConverterFactory.
 */
public final class UseCaseProvider implements dagger.internal.Factory {
  private final NetworkModule module;

  /**
   * Which client arrives here is decided by the wiring outside this class. LocalRepositoryProvider
   * and RepositoryProvider both yield okhttp3.OkHttpClient, so either would pass the cast.
   */
  private final dagger.internal.Provider okHttpClientProvider;

  private final dagger.internal.Provider gsonConverterFactoryProvider;

  private UseCaseProvider(NetworkModule module, dagger.internal.Provider okHttpClientProvider,
      dagger.internal.Provider gsonConverterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  public static UseCaseProvider create(NetworkModule module,
      dagger.internal.Provider okHttpClientProvider,
      dagger.internal.Provider gsonConverterFactoryProvider) {
    return new UseCaseProvider(module, okHttpClientProvider, gsonConverterFactoryProvider);
  }

  public static WialonApi provideUseCase(NetworkModule instance, okhttp3.OkHttpClient okHttpClient,
      app.gson.GsonConverterFactory gsonConverterFactory) {
    return (WialonApi) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideWialonApi(okHttpClient, gsonConverterFactory));
  }

  @Override
  public WialonApi get() {
    return provideUseCase(module, (okhttp3.OkHttpClient) okHttpClientProvider.get(), (app.gson.GsonConverterFactory) gsonConverterFactoryProvider.get());
  }
}
