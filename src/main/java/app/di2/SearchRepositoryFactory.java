package app.di2;

import com.google.gson.Gson;

import app.api.CatalogApi;
import app.api.SweetLifeApi;
import gb.cydatra.pro.data.source.database.AppDatabase;
import repository.AppInfo;
import repository.CartApi;
import repository.CatalogSyncApi;
import repository.UserApi;

/**
 * get casts the ten providers strictly by position: storeProvider and categoryProvider to fb.I,
 * userProvider to fb.M_2, settingsProvider to SweetLifeApi, configProvider to CatalogApi,
 * databaseProvider to AppDatabase, sessionProvider to UserApi, clientProvider to AppInfo,
 * cartProvider to CartApi, gsonProvider to Gson.
 */
public final class SearchRepositoryFactory implements O4.b_2 {
  private final RepositoryModule module;

  private final O4.e_2 storeProvider;

  private final O4.e_2 categoryProvider;

  private final O4.e_2 userProvider;

  private final O4.e_2 settingsProvider;

  private final O4.e_2 configProvider;

  private final O4.e_2 databaseProvider;

  private final O4.e_2 sessionProvider;

  private final O4.e_2 clientProvider;

  private final O4.e_2 cartProvider;

  private final O4.e_2 gsonProvider;

  private SearchRepositoryFactory(RepositoryModule module, O4.e_2 storeProvider,
      O4.e_2 categoryProvider, O4.e_2 userProvider, O4.e_2 settingsProvider,
      O4.e_2 configProvider, O4.e_2 databaseProvider, O4.e_2 sessionProvider,
      O4.e_2 clientProvider, O4.e_2 cartProvider, O4.e_2 gsonProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.categoryProvider = categoryProvider;
    this.userProvider = userProvider;
    this.settingsProvider = settingsProvider;
    this.configProvider = configProvider;
    this.databaseProvider = databaseProvider;
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
    this.cartProvider = cartProvider;
    this.gsonProvider = gsonProvider;
  }

  public static SearchRepositoryFactory create(RepositoryModule module, O4.e_2 storeProvider,
      O4.e_2 categoryProvider, O4.e_2 userProvider, O4.e_2 settingsProvider,
      O4.e_2 configProvider, O4.e_2 databaseProvider, O4.e_2 sessionProvider,
      O4.e_2 clientProvider, O4.e_2 cartProvider, O4.e_2 gsonProvider) {
    return new SearchRepositoryFactory(module, storeProvider, categoryProvider, userProvider, settingsProvider, configProvider, databaseProvider, sessionProvider, clientProvider, cartProvider, gsonProvider);
  }

  public static CatalogSyncApi provideSearchRepository(RepositoryModule instance,
      fb.I coroutineDispatcher, fb.I coroutineDispatcher2,
      fb.M_2 coroutineScope, SweetLifeApi apiServices, CatalogApi productService,
      AppDatabase appDatabase, UserApi productRepository, AppInfo clientLocationRepositry,
      CartApi cartRepository, Gson gson) {
    return O4.d_2.d(instance.provideSearchRepository(coroutineDispatcher, coroutineDispatcher2, coroutineScope, apiServices, productService, appDatabase, productRepository, clientLocationRepositry, cartRepository, gson));
  }

  @Override
  public CatalogSyncApi get() {
    // storeProvider and categoryProvider both yield fb.I, so swapping them in create still
    // compiles and casts but swaps their roles in ShopRepositoryImpl2.
    return provideSearchRepository(module, (fb.I)storeProvider.get(), (fb.I)categoryProvider.get(), (fb.M_2)userProvider.get(), (SweetLifeApi)settingsProvider.get(), (CatalogApi)configProvider.get(), (AppDatabase)databaseProvider.get(), (UserApi)sessionProvider.get(), (AppInfo)clientProvider.get(), (CartApi)cartProvider.get(), (Gson)gsonProvider.get());
  }
}
