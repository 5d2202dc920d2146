package app.di2;

import app.api.SweetLifeApi;
import gb.cydatra.pro.data.source.database.AppDatabase;
import repository.AppInfo;
import repository.ConsentApi;
import repository.UserApi;

/**
 * get casts by position: contextProvider to kotlinx.coroutines.CoroutineDispatcher, settingsProvider to SweetLifeApi, userProvider
 * to UserApi, configProvider to AppInfo, databaseProvider to AppDatabase.
 */
public final class OfflineRepositoryFactory implements dagger.internal.Factory {
  private final RepositoryModule module;

  private final dagger.internal.Provider contextProvider;

  private final dagger.internal.Provider settingsProvider;

  private final dagger.internal.Provider userProvider;

  private final dagger.internal.Provider configProvider;

  private final dagger.internal.Provider databaseProvider;

  private OfflineRepositoryFactory(RepositoryModule module, dagger.internal.Provider contextProvider,
      dagger.internal.Provider settingsProvider, dagger.internal.Provider userProvider, dagger.internal.Provider configProvider,
      dagger.internal.Provider databaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.userProvider = userProvider;
    this.configProvider = configProvider;
    this.databaseProvider = databaseProvider;
  }

  public static OfflineRepositoryFactory create(RepositoryModule module, dagger.internal.Provider contextProvider,
      dagger.internal.Provider settingsProvider, dagger.internal.Provider userProvider, dagger.internal.Provider configProvider,
      dagger.internal.Provider databaseProvider) {
    return new OfflineRepositoryFactory(module, contextProvider, settingsProvider, userProvider, configProvider, databaseProvider);
  }

  /**
   * Produces the ConsentApi that provideOfflineRepository builds as a BrowserUrlRepositoryImpl.
   */
  public static ConsentApi provideOfflineRepository(RepositoryModule instance,
      kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SweetLifeApi apiServices,
      UserApi productRepository, AppInfo clientLocationRepositry, AppDatabase appDatabase) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOfflineRepository(coroutineDispatcher, apiServices, productRepository, clientLocationRepositry, appDatabase));
  }

  @Override
  public ConsentApi get() {
    return provideOfflineRepository(module, (kotlinx.coroutines.CoroutineDispatcher)contextProvider.get(), (SweetLifeApi)settingsProvider.get(), (UserApi)userProvider.get(), (AppInfo)configProvider.get(), (AppDatabase)databaseProvider.get());
  }
}
