/*
 * Builds a ProductFeedApi from a dispatcher, a SweetLifeApi and a CatalogDao2 by calling
 * RepositoryModule.provideProfileRepository. get() resolves the three providers left to right and
 * hands them to the static provideSessionStore. That method throws NullPointerException via
 * checkNotNullFromProvides if the module returns null. Each get() repeats the module call, and
 * this class caches nothing.
 */
package app.di2;

import app.api.SweetLifeApi;
import repository.CatalogDao2;
import repository.ProductFeedApi;

public final class SessionStoreProvider implements dagger.internal.Factory {
  private final RepositoryModule module;

  private final dagger.internal.Provider dispatcherProvider;

  private final dagger.internal.Provider sweetLifeApiProvider;

  private final dagger.internal.Provider catalogDaoProvider;

  private SessionStoreProvider(RepositoryModule module,
      dagger.internal.Provider dispatcherProvider,
      dagger.internal.Provider sweetLifeApiProvider,
      dagger.internal.Provider catalogDaoProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.sweetLifeApiProvider = sweetLifeApiProvider;
    this.catalogDaoProvider = catalogDaoProvider;
  }

  /**
   * Only stores the providers. None is called until get(), so a bad provider is noticed only then.
   */
  public static SessionStoreProvider create(RepositoryModule module,
      dagger.internal.Provider dispatcherProvider,
      dagger.internal.Provider sweetLifeApiProvider,
      dagger.internal.Provider catalogDaoProvider) {
    return new SessionStoreProvider(module, dispatcherProvider, sweetLifeApiProvider, catalogDaoProvider);
  }

  /**
   * Forwards its arguments unchanged and unchecked; only the result is null-checked.
   */
  public static ProductFeedApi provideSessionStore(RepositoryModule instance,
      kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SweetLifeApi apiServices, CatalogDao2 catalogDao) {
    return (ProductFeedApi) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideProfileRepository(coroutineDispatcher, apiServices, catalogDao));
  }

  @Override
  public ProductFeedApi get() {
    // Order is the contract: kotlinx.coroutines.CoroutineDispatcher, SweetLifeApi, then
    // CatalogDao2. Any other order throws ClassCastException on get().
    return provideSessionStore(module, (kotlinx.coroutines.CoroutineDispatcher) dispatcherProvider.get(), (SweetLifeApi) sweetLifeApiProvider.get(), (CatalogDao2) catalogDaoProvider.get());
  }
}
