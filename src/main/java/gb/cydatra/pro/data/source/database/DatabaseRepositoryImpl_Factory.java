/*
 * Supplies DatabaseRepositoryImpl instances to Dagger by turning four providers into the
 * repository's four constructor arguments. The constructor is private, so create is the only way
 * to obtain a factory. get resolves each provider again on every call and passes the values to
 * newInstance, which callers can also use directly with ready values.
 */
package gb.cydatra.pro.data.source.database;

import repository.ShopApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import gb.cydatra.pro.data.source.database.query.ProductFilterSqlBuilder;

public final class DatabaseRepositoryImpl_Factory implements Factory<DatabaseRepositoryImpl> {
  private final Provider<CoroutineDispatcher> dispatcherIoProvider;

  private final Provider<AppDatabase> dbProvider;

  private final Provider<ProductFilterSqlBuilder> productFilterSqlBuilderProvider;

  private final Provider<ShopApi> shopRepositoryProvider;

  private DatabaseRepositoryImpl_Factory(Provider<CoroutineDispatcher> dispatcherIoProvider,
      Provider<AppDatabase> dbProvider,
      Provider<ProductFilterSqlBuilder> productFilterSqlBuilderProvider,
      Provider<ShopApi> shopRepositoryProvider) {
    this.dispatcherIoProvider = dispatcherIoProvider;
    this.dbProvider = dbProvider;
    this.productFilterSqlBuilderProvider = productFilterSqlBuilderProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
  }

  @Override
  public DatabaseRepositoryImpl get() {
    // Argument order must match the DatabaseRepositoryImpl constructor: IO dispatcher, database,
    // filter SQL builder, shop API; nothing is cached, so each get builds a new repository.
    return newInstance(dispatcherIoProvider.get(), dbProvider.get(), productFilterSqlBuilderProvider.get(), shopRepositoryProvider.get());
  }

  public static DatabaseRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> dispatcherIoProvider, Provider<AppDatabase> dbProvider,
      Provider<ProductFilterSqlBuilder> productFilterSqlBuilderProvider,
      Provider<ShopApi> shopRepositoryProvider) {
    return new DatabaseRepositoryImpl_Factory(dispatcherIoProvider, dbProvider, productFilterSqlBuilderProvider, shopRepositoryProvider);
  }

  public static DatabaseRepositoryImpl newInstance(CoroutineDispatcher dispatcherIo,
      AppDatabase db, ProductFilterSqlBuilder productFilterSqlBuilder, ShopApi shopRepository) {
    return new DatabaseRepositoryImpl(dispatcherIo, db, productFilterSqlBuilder, shopRepository);
  }
}
