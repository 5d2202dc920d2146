package app.di2;

import app.api.SweetLifeApi;
import repository.CatalogDao2;
import repository.ProductFeedApi;

/**
 * Supplies ProductFeedApi from RepositoryModule.provideProfileRepository.
 */
public final class SessionStoreProvider implements dagger.internal.Factory {
  private final RepositoryModule module;

  private final dagger.internal.Provider requestProvider;

  private final dagger.internal.Provider clientProvider;

  private final dagger.internal.Provider tokenProvider;

  private SessionStoreProvider(RepositoryModule module,
      dagger.internal.Provider requestProvider,
      dagger.internal.Provider clientProvider,
      dagger.internal.Provider tokenProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
    this.clientProvider = clientProvider;
    this.tokenProvider = tokenProvider;
  }

  public static SessionStoreProvider create(RepositoryModule module,
      dagger.internal.Provider requestProvider,
      dagger.internal.Provider clientProvider,
      dagger.internal.Provider tokenProvider) {
    return new SessionStoreProvider(module, requestProvider, clientProvider, tokenProvider);
  }

  public static ProductFeedApi provideSessionStore(RepositoryModule instance,
      kotlinx.coroutines.CoroutineDispatcher store, SweetLifeApi dataSource, CatalogDao2 source) {
    return (ProductFeedApi) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideProfileRepository(store, dataSource, source));
  }

  @Override
  public ProductFeedApi get() {
    // Order is the contract: requestProvider yields kotlinx.coroutines.CoroutineDispatcher, clientProvider SweetLifeApi, tokenProvider
    // CatalogDao2. Any other order throws ClassCastException on get().
    return provideSessionStore(module, (kotlinx.coroutines.CoroutineDispatcher) requestProvider.get(), (SweetLifeApi) clientProvider.get(), (CatalogDao2) tokenProvider.get());
  }
}
