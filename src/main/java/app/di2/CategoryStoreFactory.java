package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.api.MainApi;
import gb.cydatra.pro.data.source.database.AppDatabase;
import repository.FilterApi;

/**
 * Supplies FilterApi from provideRecentRepository, given a dispatcher, MainApi and AppDatabase.
 */
public final class CategoryStoreFactory implements Factory<FilterApi> {
  private final RepositoryModule module;

  private final Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider;

  private final Provider<MainApi> apiProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private CategoryStoreFactory(RepositoryModule module,
      Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider, Provider<MainApi> apiProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  public static CategoryStoreFactory create(RepositoryModule module,
      Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider, Provider<MainApi> apiProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    return new CategoryStoreFactory(module, dispatcherProvider, apiProvider, appDatabaseProvider);
  }

  /**
   * Throws NullPointerException if provideRecentRepository returns null.
   */
  public static FilterApi provideCategoryStore(RepositoryModule instance,
      kotlinx.coroutines.CoroutineDispatcher dispatcher, MainApi api, AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideRecentRepository(dispatcher, api, appDatabase));
  }

  /**
   * All three providers are queried again on each call, with no caching here.
   */
  @Override
  public FilterApi get() {
    return provideCategoryStore(module, dispatcherProvider.get(), apiProvider.get(), appDatabaseProvider.get());
  }
}
