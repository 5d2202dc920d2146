/*
 * Builds a PagedListApi from four injected values. get() pulls a dispatcher, a SweetLifeApi, an
 * AppDatabase and a ShopApi from its providers and forwards them with the RepositoryModule to
 * provideVoucherRepository. The static provideDatabaseService performs that call and turns a null
 * result into a NullPointerException through checkNotNullFromProvides. Nothing is cached, so each
 * get() repeats the module call with fresh provider reads.
 */
package app.di2;

import app.api.SweetLifeApi;
import gb.cydatra.pro.data.source.database.AppDatabase;
import repository.PagedListApi;
import repository.ShopApi;

public final class DaoProvider implements dagger.internal.Factory {
  private final RepositoryModule module;

  private final dagger.internal.Provider dispatcherProvider;

  private final dagger.internal.Provider sweetLifeApiProvider;

  private final dagger.internal.Provider appDatabaseProvider;

  private final dagger.internal.Provider shopApiProvider;

  private DaoProvider(RepositoryModule module, dagger.internal.Provider dispatcherProvider,
      dagger.internal.Provider sweetLifeApiProvider, dagger.internal.Provider appDatabaseProvider,
      dagger.internal.Provider shopApiProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.sweetLifeApiProvider = sweetLifeApiProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.shopApiProvider = shopApiProvider;
  }

  /**
   * Stores the providers without calling them, so no dependency is resolved until get().
   */
  public static DaoProvider create(RepositoryModule module,
      dagger.internal.Provider dispatcherProvider,
      dagger.internal.Provider sweetLifeApiProvider, dagger.internal.Provider appDatabaseProvider,
      dagger.internal.Provider shopApiProvider) {
    return new DaoProvider(module, dispatcherProvider, sweetLifeApiProvider, appDatabaseProvider, shopApiProvider);
  }

  /**
   * The parameter names differ from the module method's wording, but the values are passed
   * straight through in the same order.
   */
  public static PagedListApi provideDatabaseService(RepositoryModule instance,
      kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SweetLifeApi apiServices, AppDatabase appDatabase,
      ShopApi shopRepository) {
    return (PagedListApi) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideVoucherRepository(coroutineDispatcher, apiServices, appDatabase, shopRepository));
  }

  @Override
  public PagedListApi get() {
    // Position decides each argument's type: kotlinx.coroutines.CoroutineDispatcher, SweetLifeApi, AppDatabase, ShopApi, in that
    // order. Check the declared types when rewiring.
    return provideDatabaseService(module, (kotlinx.coroutines.CoroutineDispatcher) dispatcherProvider.get(), (SweetLifeApi) sweetLifeApiProvider.get(), (AppDatabase) appDatabaseProvider.get(), (ShopApi) shopApiProvider.get());
  }
}
