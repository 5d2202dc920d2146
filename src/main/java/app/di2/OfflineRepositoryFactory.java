package app.di2;

import app.api.SweetLifeApi;
import gb.cydatra.pro.data.source.database.AppDatabase;
import repository.AppInfo;
import repository.ConsentApi;
import repository.UserApi;

/**
 * get casts by position: contextProvider to fb.I, settingsProvider to SweetLifeApi, userProvider
 * to UserApi, configProvider to AppInfo, databaseProvider to AppDatabase.
 */
public final class OfflineRepositoryFactory implements O4.b_2 {
  private final RepositoryModule module;

  private final O4.e_2 contextProvider;

  private final O4.e_2 settingsProvider;

  private final O4.e_2 userProvider;

  private final O4.e_2 configProvider;

  private final O4.e_2 databaseProvider;

  private OfflineRepositoryFactory(RepositoryModule module, O4.e_2 contextProvider,
      O4.e_2 settingsProvider, O4.e_2 userProvider, O4.e_2 configProvider,
      O4.e_2 databaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.userProvider = userProvider;
    this.configProvider = configProvider;
    this.databaseProvider = databaseProvider;
  }

  public static OfflineRepositoryFactory create(RepositoryModule module, O4.e_2 contextProvider,
      O4.e_2 settingsProvider, O4.e_2 userProvider, O4.e_2 configProvider,
      O4.e_2 databaseProvider) {
    return new OfflineRepositoryFactory(module, contextProvider, settingsProvider, userProvider, configProvider, databaseProvider);
  }

  /**
   * Produces the ConsentApi that provideOfflineRepository builds as a BrowserUrlRepositoryImpl.
   */
  public static ConsentApi provideOfflineRepository(RepositoryModule instance,
      fb.I coroutineDispatcher, SweetLifeApi apiServices,
      UserApi productRepository, AppInfo clientLocationRepositry, AppDatabase appDatabase) {
    return O4.d_2.d(instance.provideOfflineRepository(coroutineDispatcher, apiServices, productRepository, clientLocationRepositry, appDatabase));
  }

  @Override
  public ConsentApi get() {
    return provideOfflineRepository(module, (fb.I)contextProvider.get(), (SweetLifeApi)settingsProvider.get(), (UserApi)userProvider.get(), (AppInfo)configProvider.get(), (AppDatabase)databaseProvider.get());
  }
}
