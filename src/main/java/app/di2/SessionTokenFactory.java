package app.di2;

import app.api.CatalogApi;

public final class SessionTokenFactory implements O4.b_2 {
  private final NetworkModule module;

  private final O4.e_2 tokenProvider;

  private SessionTokenFactory(NetworkModule module, O4.e_2 tokenProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
  }

  public static SessionTokenFactory create(NetworkModule module, O4.e_2 tokenProvider) {
    return new SessionTokenFactory(module, tokenProvider);
  }

  /**
   * Returns the CatalogApi built by provideCatalogService from the Yb.y_2 that tokenProvider
   * yields.
   */
  public static CatalogApi provideSessionToken(NetworkModule instance, Yb.y_2 retrofit) {
    return O4.d_2.d(instance.provideCatalogService(retrofit));
  }

  @Override
  public CatalogApi get() {
    return provideSessionToken(module, (Yb.y_2)tokenProvider.get());
  }
}
