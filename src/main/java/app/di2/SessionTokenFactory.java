/*
 * Turns the retrofit2.Retrofit from retrofitProvider into a CatalogApi through
 * NetworkModule.provideCatalogService. create only stores the module and the provider. Each get
 * reads the provider, casts its value to retrofit2.Retrofit and calls the module again, so no
 * CatalogApi is cached here.
 */
package app.di2;

import app.api.CatalogApi;

public final class SessionTokenFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  private final dagger.internal.Provider retrofitProvider;

  private SessionTokenFactory(NetworkModule module, dagger.internal.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static SessionTokenFactory create(NetworkModule module, dagger.internal.Provider retrofitProvider) {
    return new SessionTokenFactory(module, retrofitProvider);
  }

  /**
   * Returns the CatalogApi built by provideCatalogService from the retrofit2.Retrofit that retrofitProvider
   * yields.
   */
  public static CatalogApi provideSessionToken(NetworkModule instance, retrofit2.Retrofit retrofit) {
    // If the module returns a null service, checkNotNullFromProvides throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCatalogService(retrofit));
  }

  @Override
  public CatalogApi get() {
    return provideSessionToken(module, (retrofit2.Retrofit)retrofitProvider.get());
  }
}
