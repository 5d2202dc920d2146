package app.di2;

import api.BackendApi;
import gb.cydatra.pro.data.source.database.AppDatabase;
import repository.PagedListApi;
import repository.ShopApi;

/**
 * Supplies PagedListApi from RepositoryModule.provideVoucherRepository using four inputs, one of
 * them the AppDatabase.
 */
public final class DaoProvider implements O4.b_2 {
  private final RepositoryModule module;

  private final O4.e_2 requestProvider;

  private final O4.e_2 clientProvider;

  private final O4.e_2 databaseProvider;

  private final O4.e_2 storeProvider;

  private DaoProvider(RepositoryModule module, O4.e_2 requestProvider,
      O4.e_2 clientProvider, O4.e_2 databaseProvider,
      O4.e_2 storeProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
    this.clientProvider = clientProvider;
    this.databaseProvider = databaseProvider;
    this.storeProvider = storeProvider;
  }

  public static DaoProvider create(RepositoryModule module,
      O4.e_2 requestProvider,
      O4.e_2 clientProvider, O4.e_2 databaseProvider,
      O4.e_2 storeProvider) {
    return new DaoProvider(module, requestProvider, clientProvider, databaseProvider, storeProvider);
  }

  public static PagedListApi provideDatabaseService(RepositoryModule instance,
      fb.I dao, BackendApi database, AppDatabase dataSource,
      ShopApi dataStoreFactory) {
    return (PagedListApi) O4.d_2.d(instance.provideVoucherRepository(dao, database, dataSource, dataStoreFactory));
  }

  @Override
  public PagedListApi get() {
    // Position decides each argument's type: fb.I, BackendApi, AppDatabase, ShopApi, in that
    // order. Check the declared types when rewiring.
    return provideDatabaseService(module, (fb.I) requestProvider.get(), (BackendApi) clientProvider.get(), (AppDatabase) databaseProvider.get(), (ShopApi) storeProvider.get());
  }
}
