/*
 * Produces FilterState from a dispatcher, an AppDatabase, SettingsPrefs and a
 * ProductFilterSqlBuilder via RepositoryModule.provideSyncRepository. Unlike most repository
 * factories here, it takes no API type. get resolves the four providers in that order and passes
 * them to the static provideProductList, which null-checks the module's result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import gb.cydatra.pro.data.source.database.AppDatabase;
import gb.cydatra.pro.data.source.database.query.ProductFilterSqlBuilder;
import repository.FilterState;
import repository.SettingsPrefs;

public final class ProductListFactory implements Factory<FilterState> {
  private final RepositoryModule module;

  private final Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<SettingsPrefs> settingsPrefsProvider;

  /**
   * ProductQueryFactory also takes a ProductFilterSqlBuilder, and these are the only two factories
   * here that do.
   */
  private final Provider<ProductFilterSqlBuilder> productFilterSqlBuilderProvider;

  private ProductListFactory(
      RepositoryModule module,
      Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<SettingsPrefs> settingsPrefsProvider,
      Provider<ProductFilterSqlBuilder> productFilterSqlBuilderProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.settingsPrefsProvider = settingsPrefsProvider;
    this.productFilterSqlBuilderProvider = productFilterSqlBuilderProvider;
  }

  public static ProductListFactory create(
      RepositoryModule module,
      Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<SettingsPrefs> settingsPrefsProvider,
      Provider<ProductFilterSqlBuilder> productFilterSqlBuilderProvider) {
    return new ProductListFactory(module, dispatcherProvider, appDatabaseProvider, settingsPrefsProvider, productFilterSqlBuilderProvider);
  }

  public static FilterState provideProductList(RepositoryModule instance,
      kotlinx.coroutines.CoroutineDispatcher dispatcher, AppDatabase appDatabase, SettingsPrefs prefs,
      ProductFilterSqlBuilder filterSqlBuilder) {
    // The parameter named prefs carries the SettingsPrefs. checkNotNullFromProvides throws
    // NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideSyncRepository(dispatcher, appDatabase, prefs, filterSqlBuilder));
  }

  @Override
  public FilterState get() {
    // Each call resolves all four providers, left to right, and calls the module again.
    return provideProductList(module, dispatcherProvider.get(), appDatabaseProvider.get(), settingsPrefsProvider.get(), productFilterSqlBuilderProvider.get());
  }
}
