/*
 * Supplies CatalogDao2 by passing a dispatcher, an AppDatabase, a ProductFilterSqlBuilder and a
 * ShopApi to RepositoryModule.provideDatabaseRepository. get resolves these providers in that
 * order and then calls the static provideProductQuery, which rejects a null result.
 * OrderServiceFactory takes the CatalogDao2 type produced here as one of its inputs.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import gb.cydatra.pro.data.source.database.AppDatabase;
import gb.cydatra.pro.data.source.database.query.ProductFilterSqlBuilder;
import repository.CatalogDao2;
import repository.ShopApi;

public final class ProductQueryFactory implements Factory<CatalogDao2> {
  private final RepositoryModule module;

  private final Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<ProductFilterSqlBuilder> productFilterSqlBuilderProvider;

  private final Provider<ShopApi> shopApiProvider;

  private ProductQueryFactory(RepositoryModule module,
      Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<ProductFilterSqlBuilder> productFilterSqlBuilderProvider,
      Provider<ShopApi> shopApiProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.productFilterSqlBuilderProvider = productFilterSqlBuilderProvider;
    this.shopApiProvider = shopApiProvider;
  }

  public static ProductQueryFactory create(RepositoryModule module,
      Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<ProductFilterSqlBuilder> productFilterSqlBuilderProvider,
      Provider<ShopApi> shopApiProvider) {
    return new ProductQueryFactory(module, dispatcherProvider, appDatabaseProvider, productFilterSqlBuilderProvider, shopApiProvider);
  }

  public static CatalogDao2 provideProductQuery(RepositoryModule instance,
      kotlinx.coroutines.CoroutineDispatcher dispatcher, AppDatabase appDatabase,
      ProductFilterSqlBuilder productFilterSqlBuilder, ShopApi shopApi) {
    // A null CatalogDao2 from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseRepository(dispatcher, appDatabase, productFilterSqlBuilder, shopApi));
  }

  @Override
  public CatalogDao2 get() {
    // Providers are read on every call in the order dispatcher, database, SQL builder, ShopApi,
    // which matches the parameter order of provideDatabaseRepository.
    return provideProductQuery(module, dispatcherProvider.get(), appDatabaseProvider.get(), productFilterSqlBuilderProvider.get(), shopApiProvider.get());
  }
}
