package app.di2;

import app.api.SweetLifeApi;
import gb.cydatra.pro.data.source.database.AppDatabase;
import repository.AppInfo;
import repository.CartApi;
import repository.ShopApi;
import repository.UserApi;

/**
 * Field names do not match the casts in get: storeProvider to fb.I, userProvider to fb.M_2,
 * settingsProvider to SweetLifeApi, databaseProvider to AppDatabase, configProvider to UserApi,
 * clientProvider to AppInfo, sessionProvider to ShopApi.
 */
public final class CartRepositoryFactory implements O4.b_2 {
  private final RepositoryModule module;

  private final O4.e_2 storeProvider;

  private final O4.e_2 userProvider;

  private final O4.e_2 settingsProvider;

  private final O4.e_2 databaseProvider;

  private final O4.e_2 configProvider;

  private final O4.e_2 clientProvider;

  private final O4.e_2 sessionProvider;

  private CartRepositoryFactory(RepositoryModule module, O4.e_2 storeProvider,
      O4.e_2 userProvider, O4.e_2 settingsProvider, O4.e_2 databaseProvider,
      O4.e_2 configProvider, O4.e_2 clientProvider, O4.e_2 sessionProvider) {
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
  public static CartRepositoryFactory create(RepositoryModule module, O4.e_2 storeProvider,
      O4.e_2 userProvider, O4.e_2 settingsProvider, O4.e_2 databaseProvider,
      O4.e_2 configProvider, O4.e_2 clientProvider, O4.e_2 sessionProvider) {
    return new CartRepositoryFactory(module, storeProvider, userProvider, settingsProvider, databaseProvider, configProvider, clientProvider, sessionProvider);
  }

  public static CartApi provideCartRepository(RepositoryModule instance,
      fb.I coroutineDispatcher, fb.M_2 coroutineScope,
      SweetLifeApi apiServices, AppDatabase appDatabase, UserApi productRepository,
      AppInfo clientLocationRepositry, ShopApi clientRepository) {
    return O4.d_2.d(instance.provideCartRepositoryImpl(coroutineDispatcher, coroutineScope, apiServices, appDatabase, productRepository, clientLocationRepositry, clientRepository));
  }

  @Override
  public CartApi get() {
    return provideCartRepository(module, (fb.I)storeProvider.get(), (fb.M_2)userProvider.get(), (SweetLifeApi)settingsProvider.get(), (AppDatabase)databaseProvider.get(), (UserApi)configProvider.get(), (AppInfo)clientProvider.get(), (ShopApi)sessionProvider.get());
  }
}
