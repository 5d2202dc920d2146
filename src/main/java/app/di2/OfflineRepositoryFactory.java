/*
 * Supplies the ConsentApi binding, which RepositoryModule.provideOfflineRepository builds as a
 * BrowserUrlRepositoryImpl. create stores the module and the providers untouched. Each get reads
 * all five providers, casts them and calls the static provideOfflineRepository, which enforces a
 * non-null result.
 */
package app.di2;

import app.api.SweetLifeApi;
import gb.cydatra.pro.data.source.database.AppDatabase;
import repository.AppInfo;
import repository.ConsentApi;
import repository.UserApi;

/**
 * get casts the providers by position to kotlinx.coroutines.CoroutineDispatcher, SweetLifeApi,
 * UserApi, AppInfo and AppDatabase.
 */
public final class OfflineRepositoryFactory implements dagger.internal.Factory {
  /**
   * Held reference whose provideOfflineRepository does the construction on each get.
   */
  private final RepositoryModule module;

  private final dagger.internal.Provider dispatcherProvider;

  private final dagger.internal.Provider sweetLifeApiProvider;

  private final dagger.internal.Provider userApiProvider;

  private final dagger.internal.Provider appInfoProvider;

  /**
   * Yields the AppDatabase, which comes last both in the provider order and in the module call.
   */
  private final dagger.internal.Provider appDatabaseProvider;

  private OfflineRepositoryFactory(RepositoryModule module, dagger.internal.Provider dispatcherProvider,
      dagger.internal.Provider sweetLifeApiProvider, dagger.internal.Provider userApiProvider, dagger.internal.Provider appInfoProvider,
      dagger.internal.Provider appDatabaseProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.sweetLifeApiProvider = sweetLifeApiProvider;
    this.userApiProvider = userApiProvider;
    this.appInfoProvider = appInfoProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  public static OfflineRepositoryFactory create(RepositoryModule module, dagger.internal.Provider dispatcherProvider,
      dagger.internal.Provider sweetLifeApiProvider, dagger.internal.Provider userApiProvider, dagger.internal.Provider appInfoProvider,
      dagger.internal.Provider appDatabaseProvider) {
    return new OfflineRepositoryFactory(module, dispatcherProvider, sweetLifeApiProvider, userApiProvider, appInfoProvider, appDatabaseProvider);
  }

  /**
   * Can be used without a factory instance when the dependencies are already resolved. A null from
   * the module throws NullPointerException.
   */
  public static ConsentApi provideOfflineRepository(RepositoryModule instance,
      kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SweetLifeApi apiServices,
      UserApi userRepository, AppInfo appInfo, AppDatabase appDatabase) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOfflineRepository(coroutineDispatcher, apiServices, userRepository, appInfo, appDatabase));
  }

  @Override
  public ConsentApi get() {
    // Each provider's get runs on every call, so a provider that creates values produces a new one
    // per get unless that provider caches it itself.
    return provideOfflineRepository(module, (kotlinx.coroutines.CoroutineDispatcher)dispatcherProvider.get(), (SweetLifeApi)sweetLifeApiProvider.get(), (UserApi)userApiProvider.get(), (AppInfo)appInfoProvider.get(), (AppDatabase)appDatabaseProvider.get());
  }
}
