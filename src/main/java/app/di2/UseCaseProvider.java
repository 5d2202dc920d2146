package app.di2;

import app.api.WialonApi;

/**
 * Supplies WialonApi from NetworkModule.provideWialonApi, combining a okhttp3.OkHttpClient and an app.gson.GsonConverterFactory.
 */
public final class UseCaseProvider implements dagger.internal.Factory {
  private final NetworkModule module;

  private final dagger.internal.Provider repositoryProvider;

  private final dagger.internal.Provider mapperProvider;

  private UseCaseProvider(NetworkModule module, dagger.internal.Provider repositoryProvider,
      dagger.internal.Provider mapperProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  public static UseCaseProvider create(NetworkModule module,
      dagger.internal.Provider repositoryProvider,
      dagger.internal.Provider mapperProvider) {
    return new UseCaseProvider(module, repositoryProvider, mapperProvider);
  }

  public static WialonApi provideUseCase(NetworkModule instance, okhttp3.OkHttpClient repository,
      app.gson.GsonConverterFactory paginationMapper) {
    return (WialonApi) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideWialonApi(repository, paginationMapper));
  }

  @Override
  public WialonApi get() {
    // Both providers are read again on every get(), and the module is called each time.
    return provideUseCase(module, (okhttp3.OkHttpClient) repositoryProvider.get(), (app.gson.GsonConverterFactory) mapperProvider.get());
  }
}
