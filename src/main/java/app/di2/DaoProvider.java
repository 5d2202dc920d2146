package app.di2;

import app.api.SweetLifeApi;
import gb.cydatra.pro.data.source.database.AppDatabase;
import repository.PagedListApi;
import repository.ShopApi;

/**
 * Supplies PagedListApi from RepositoryModule.provideVoucherRepository using four inputs, one of
 * them the AppDatabase.
 */
public final class DaoProvider implements dagger.internal.Factory {
  private final RepositoryModule module;

  private final dagger.internal.Provider requestProvider;

  private final dagger.internal.Provider clientProvider;

  private final dagger.internal.Provider databaseProvider;

  private final dagger.internal.Provider storeProvider;

  private DaoProvider(RepositoryModule module, dagger.internal.Provider requestProvider,
      dagger.internal.Provider clientProvider, dagger.internal.Provider databaseProvider,
      dagger.internal.Provider storeProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
    this.clientProvider = clientProvider;
    this.databaseProvider = databaseProvider;
    this.storeProvider = storeProvider;
  }

  public static DaoProvider create(RepositoryModule module,
      dagger.internal.Provider requestProvider,
      dagger.internal.Provider clientProvider, dagger.internal.Provider databaseProvider,
      dagger.internal.Provider storeProvider) {
    return new DaoProvider(module, requestProvider, clientProvider, databaseProvider, storeProvider);
  }

  public static PagedListApi provideDatabaseService(RepositoryModule instance,
      kotlinx.coroutines.CoroutineDispatcher dao, SweetLifeApi database, AppDatabase dataSource,
      ShopApi dataStoreFactory) {
    return (PagedListApi) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideVoucherRepository(dao, database, dataSource, dataStoreFactory));
  }

  @Override
  public PagedListApi get() {
    // Position decides each argument's type: kotlinx.coroutines.CoroutineDispatcher, SweetLifeApi, AppDatabase, ShopApi, in that
    // order. Check the declared types when rewiring.
    return provideDatabaseService(module, (kotlinx.coroutines.CoroutineDispatcher) requestProvider.get(), (SweetLifeApi) clientProvider.get(), (AppDatabase) databaseProvider.get(), (ShopApi) storeProvider.get());
  }
}
