package app.di2;

import app.api.SweetLifeApi;
import gb.cydatra.pro.data.source.database.AppDatabase;
import repository.AppInfo;
import repository.CartApi;
import repository.ShopApi;
import repository.UserApi;

/**
 * Field names do not match the casts in get: storeProvider to kotlinx.coroutines.CoroutineDispatcher, userProvider to kotlinx.coroutines.CoroutineScope,
 * settingsProvider to SweetLifeApi, databaseProvider to AppDatabase, configProvider to UserApi,
 * clientProvider to AppInfo, sessionProvider to ShopApi.
 */
public final class CartRepositoryFactory implements dagger.internal.Factory {
  private final RepositoryModule module;

  private final dagger.internal.Provider storeProvider;

  private final dagger.internal.Provider userProvider;

  private final dagger.internal.Provider settingsProvider;

  private final dagger.internal.Provider databaseProvider;

  private final dagger.internal.Provider configProvider;

  private final dagger.internal.Provider clientProvider;

  private final dagger.internal.Provider sessionProvider;

  private CartRepositoryFactory(RepositoryModule module, dagger.internal.Provider storeProvider,
      dagger.internal.Provider userProvider, dagger.internal.Provider settingsProvider, dagger.internal.Provider databaseProvider,
      dagger.internal.Provider configProvider, dagger.internal.Provider clientProvider, dagger.internal.Provider sessionProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.userProvider = userProvider;
    this.settingsProvider = settingsProvider;
    this.databaseProvider = databaseProvider;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Pass providers in exactly that order; a wrong type shows up only when get runs, as a
   * ClassCastException.
   */
  public static CartRepositoryFactory create(RepositoryModule module, dagger.internal.Provider storeProvider,
      dagger.internal.Provider userProvider, dagger.internal.Provider settingsProvider, dagger.internal.Provider databaseProvider,
      dagger.internal.Provider configProvider, dagger.internal.Provider clientProvider, dagger.internal.Provider sessionProvider) {
    return new CartRepositoryFactory(module, storeProvider, userProvider, settingsProvider, databaseProvider, configProvider, clientProvider, sessionProvider);
  }

  public static CartApi provideCartRepository(RepositoryModule instance,
      kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, kotlinx.coroutines.CoroutineScope coroutineScope,
      SweetLifeApi apiServices, AppDatabase appDatabase, UserApi productRepository,
      AppInfo clientLocationRepositry, ShopApi clientRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCartRepositoryImpl(coroutineDispatcher, coroutineScope, apiServices, appDatabase, productRepository, clientLocationRepositry, clientRepository));
  }

  @Override
  public CartApi get() {
    return provideCartRepository(module, (kotlinx.coroutines.CoroutineDispatcher)storeProvider.get(), (kotlinx.coroutines.CoroutineScope)userProvider.get(), (SweetLifeApi)settingsProvider.get(), (AppDatabase)databaseProvider.get(), (UserApi)configProvider.get(), (AppInfo)clientProvider.get(), (ShopApi)sessionProvider.get());
  }
}
