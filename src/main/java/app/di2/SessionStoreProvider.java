package app.di2;

import api.BackendApi;
import repository.CatalogDao2;
import repository.ProductFeedApi;

/**
 * Supplies ProductFeedApi from RepositoryModule.provideProfileRepository.
 */
public final class SessionStoreProvider implements O4.b_2 {
  private final RepositoryModule module;

  private final O4.e_2 requestProvider;

  private final O4.e_2 clientProvider;

  private final O4.e_2 tokenProvider;

  private SessionStoreProvider(RepositoryModule module,
      O4.e_2 requestProvider,
      O4.e_2 clientProvider,
      O4.e_2 tokenProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
    this.clientProvider = clientProvider;
    this.tokenProvider = tokenProvider;
  }

  public static SessionStoreProvider create(RepositoryModule module,
      O4.e_2 requestProvider,
      O4.e_2 clientProvider,
      O4.e_2 tokenProvider) {
    return new SessionStoreProvider(module, requestProvider, clientProvider, tokenProvider);
  }

  public static ProductFeedApi provideSessionStore(RepositoryModule instance,
      fb.I store, BackendApi dataSource, CatalogDao2 source) {
    return (ProductFeedApi) O4.d_2.d(instance.provideProfileRepository(store, dataSource, source));
  }

  @Override
  public ProductFeedApi get() {
    // Order is the contract: requestProvider yields fb.I, clientProvider BackendApi, tokenProvider
    // CatalogDao2. Any other order throws ClassCastException on get().
    return provideSessionStore(module, (fb.I) requestProvider.get(), (BackendApi) clientProvider.get(), (CatalogDao2) tokenProvider.get());
  }
}
