/*
 * Builds FilterApi from a CoroutineDispatcher, a SweetLifeApi and an AppDatabase by calling
 * RepositoryModule.provideRecentRepository. The three providers are fixed at create time and read
 * only when get runs, so building the factory does not resolve the database.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.api.SweetLifeApi;
import gb.cydatra.pro.data.source.database.AppDatabase;
import repository.FilterApi;

/**
 * Supplies FilterApi from provideRecentRepository, given a dispatcher, SweetLifeApi and AppDatabase.
 */
public final class CategoryStoreFactory implements Factory<FilterApi> {
  private final RepositoryModule module;

  private final Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider;

  private final Provider<SweetLifeApi> apiProvider;

  /**
   * Read only inside get, so the AppDatabase is obtained on each call rather than when the factory
   * is built.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  private CategoryStoreFactory(RepositoryModule module,
      Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider, Provider<SweetLifeApi> apiProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  public static CategoryStoreFactory create(RepositoryModule module,
      Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider, Provider<SweetLifeApi> apiProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    return new CategoryStoreFactory(module, dispatcherProvider, apiProvider, appDatabaseProvider);
  }

  public static FilterApi provideCategoryStore(RepositoryModule instance,
      kotlinx.coroutines.CoroutineDispatcher dispatcher, SweetLifeApi api, AppDatabase appDatabase) {
    // A null result from provideRecentRepository becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRecentRepository(dispatcher, api, appDatabase));
  }

  @Override
  public FilterApi get() {
    // Arguments are resolved left to right: dispatcher, then API, then database.
    return provideCategoryStore(module, dispatcherProvider.get(), apiProvider.get(), appDatabaseProvider.get());
  }
}
