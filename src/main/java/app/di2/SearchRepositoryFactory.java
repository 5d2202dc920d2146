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
 * get casts the ten providers strictly by position: storeProvider and categoryProvider to kotlinx.coroutines.CoroutineDispatcher,
 * userProvider to kotlinx.coroutines.CoroutineScope, settingsProvider to SweetLifeApi, configProvider to CatalogApi,
 * databaseProvider to AppDatabase, sessionProvider to UserApi, clientProvider to AppInfo,
 * cartProvider to CartApi, gsonProvider to Gson.
 */
public final class SearchRepositoryFactory implements dagger.internal.Factory {
  private final RepositoryModule module;

  private final dagger.internal.Provider storeProvider;

  private final dagger.internal.Provider categoryProvider;

  private final dagger.internal.Provider userProvider;

  private final dagger.internal.Provider settingsProvider;

  private final dagger.internal.Provider configProvider;

  private final dagger.internal.Provider databaseProvider;

  private final dagger.internal.Provider sessionProvider;

  private final dagger.internal.Provider clientProvider;

  private final dagger.internal.Provider cartProvider;

  private final dagger.internal.Provider gsonProvider;

  private SearchRepositoryFactory(RepositoryModule module, dagger.internal.Provider storeProvider,
      dagger.internal.Provider categoryProvider, dagger.internal.Provider userProvider, dagger.internal.Provider settingsProvider,
      dagger.internal.Provider configProvider, dagger.internal.Provider databaseProvider, dagger.internal.Provider sessionProvider,
      dagger.internal.Provider clientProvider, dagger.internal.Provider cartProvider, dagger.internal.Provider gsonProvider) {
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

  public static SearchRepositoryFactory create(RepositoryModule module, dagger.internal.Provider storeProvider,
      dagger.internal.Provider categoryProvider, dagger.internal.Provider userProvider, dagger.internal.Provider settingsProvider,
      dagger.internal.Provider configProvider, dagger.internal.Provider databaseProvider, dagger.internal.Provider sessionProvider,
      dagger.internal.Provider clientProvider, dagger.internal.Provider cartProvider, dagger.internal.Provider gsonProvider) {
    return new SearchRepositoryFactory(module, storeProvider, categoryProvider, userProvider, settingsProvider, configProvider, databaseProvider, sessionProvider, clientProvider, cartProvider, gsonProvider);
  }

  public static CatalogSyncApi provideSearchRepository(RepositoryModule instance,
      kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher2,
      kotlinx.coroutines.CoroutineScope coroutineScope, SweetLifeApi apiServices, CatalogApi productService,
      AppDatabase appDatabase, UserApi productRepository, AppInfo clientLocationRepositry,
      CartApi cartRepository, Gson gson) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSearchRepository(coroutineDispatcher, coroutineDispatcher2, coroutineScope, apiServices, productService, appDatabase, productRepository, clientLocationRepositry, cartRepository, gson));
  }

  @Override
  public CatalogSyncApi get() {
    // storeProvider and categoryProvider both yield kotlinx.coroutines.CoroutineDispatcher, so swapping them in create still
    // compiles and casts but swaps their roles in ShopRepositoryImpl2.
    return provideSearchRepository(module, (kotlinx.coroutines.CoroutineDispatcher)storeProvider.get(), (kotlinx.coroutines.CoroutineDispatcher)categoryProvider.get(), (kotlinx.coroutines.CoroutineScope)userProvider.get(), (SweetLifeApi)settingsProvider.get(), (CatalogApi)configProvider.get(), (AppDatabase)databaseProvider.get(), (UserApi)sessionProvider.get(), (AppInfo)clientProvider.get(), (CartApi)cartProvider.get(), (Gson)gsonProvider.get());
  }
}
