/*
 * Produces SimpleApi from an OkHttpClient and a TokenStorage through
 * NetworkModule.provideSimpleService. Both inputs come from providers held in fields. get resolves
 * them on each call and hands them to the static provideAuthRepository, which wraps the module
 * call in a null check.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.api.SimpleApi;
import repository.TokenStorage;

/**
 * Supplies SimpleApi via provideSimpleService from a okhttp3.OkHttpClient and TokenStorage. Unlike the retrofit2.Retrofit
 * bindings, it passes no app.gson.GsonConverterFactory.
 */
public final class AuthRepositoryFactory implements Factory<SimpleApi> {
  private final NetworkModule module;

  private final Provider<okhttp3.OkHttpClient> okHttpClientProvider;

  private final Provider<TokenStorage> tokenStorageProvider;

  private AuthRepositoryFactory(
      NetworkModule module,
      Provider<okhttp3.OkHttpClient> okHttpClientProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.tokenStorageProvider = tokenStorageProvider;
  }

  public static AuthRepositoryFactory create(
      NetworkModule module,
      Provider<okhttp3.OkHttpClient> okHttpClientProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    return new AuthRepositoryFactory(module, okHttpClientProvider, tokenStorageProvider);
  }

  public static SimpleApi provideAuthRepository(NetworkModule instance, okhttp3.OkHttpClient okHttpClient,
      TokenStorage tokenStorage) {
    // A null result from provideSimpleService raises NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideSimpleService(okHttpClient, tokenStorage));
  }

  @Override
  public SimpleApi get() {
    // okHttpClientProvider is resolved before tokenStorageProvider because Java evaluates
    // arguments left to right, and each get call asks both providers again.
    return provideAuthRepository(module, okHttpClientProvider.get(), tokenStorageProvider.get());
  }
}
