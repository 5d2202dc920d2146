/*
 * Supplies the CatalogSyncApi binding. It collects ten dependencies from providers and passes them
 * through the static provideSearchRepository to RepositoryModule.provideSearchRepository, which
 * builds a ShopRepositoryImpl2. create and the constructor only store references, so no provider
 * is read until get. Each get reads all ten providers once, casts them and returns the module's
 * result after a non-null check, and nothing is cached between calls.
 */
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
 * get casts the ten providers strictly by position: the io and the default dispatcher to
 * kotlinx.coroutines.CoroutineDispatcher, then kotlinx.coroutines.CoroutineScope, SweetLifeApi, CatalogApi,
 * AppDatabase, UserApi, AppInfo, CartApi and Gson.
 */
public final class SearchRepositoryFactory implements dagger.internal.Factory {
  /**
   * Module that performs the actual construction on each get.
   */
  private final RepositoryModule module;

  /**
   * Yields the dispatcher sent as ShopRepositoryImpl2's first argument.
   */
  private final dagger.internal.Provider ioDispatcherProvider;

  /**
   * Yields the dispatcher sent as the second argument.
   */
  private final dagger.internal.Provider defaultDispatcherProvider;

  private final dagger.internal.Provider coroutineScopeProvider;

  private final dagger.internal.Provider sweetLifeApiProvider;

  /**
   * Yields the CatalogApi, the type that SessionTokenFactory produces.
   */
  private final dagger.internal.Provider catalogApiProvider;

  private final dagger.internal.Provider appDatabaseProvider;

  private final dagger.internal.Provider userApiProvider;

  private final dagger.internal.Provider appInfoProvider;

  /**
   * Yields the CartApi, so a CartApi binding must be resolvable by the time get runs.
   */
  private final dagger.internal.Provider cartApiProvider;

  /**
   * Yields the Gson that is passed last; GsonFactory produces one from NetworkModule.
   */
  private final dagger.internal.Provider gsonProvider;

  /**
   * Leaves the providers unread, so a provider that fails or yields the wrong type only shows up
   * at get time.
   */
  private SearchRepositoryFactory(RepositoryModule module, dagger.internal.Provider ioDispatcherProvider,
      dagger.internal.Provider defaultDispatcherProvider, dagger.internal.Provider coroutineScopeProvider, dagger.internal.Provider sweetLifeApiProvider,
      dagger.internal.Provider catalogApiProvider, dagger.internal.Provider appDatabaseProvider, dagger.internal.Provider userApiProvider,
      dagger.internal.Provider appInfoProvider, dagger.internal.Provider cartApiProvider, dagger.internal.Provider gsonProvider) {
    this.module = module;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.sweetLifeApiProvider = sweetLifeApiProvider;
    this.catalogApiProvider = catalogApiProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.userApiProvider = userApiProvider;
    this.appInfoProvider = appInfoProvider;
    this.cartApiProvider = cartApiProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Static entry point in place of the private constructor; it returns a new factory on each call.
   */
  public static SearchRepositoryFactory create(RepositoryModule module, dagger.internal.Provider ioDispatcherProvider,
      dagger.internal.Provider defaultDispatcherProvider, dagger.internal.Provider coroutineScopeProvider, dagger.internal.Provider sweetLifeApiProvider,
      dagger.internal.Provider catalogApiProvider, dagger.internal.Provider appDatabaseProvider, dagger.internal.Provider userApiProvider,
      dagger.internal.Provider appInfoProvider, dagger.internal.Provider cartApiProvider, dagger.internal.Provider gsonProvider) {
    return new SearchRepositoryFactory(module, ioDispatcherProvider, defaultDispatcherProvider, coroutineScopeProvider, sweetLifeApiProvider, catalogApiProvider, appDatabaseProvider, userApiProvider, appInfoProvider, cartApiProvider, gsonProvider);
  }

  /**
   * Parameter order matches RepositoryModule.provideSearchRepository exactly, and each value is
   * forwarded unchanged. checkNotNullFromProvides throws NullPointerException if the module
   * returns null.
   */
  public static CatalogSyncApi provideSearchRepository(RepositoryModule instance,
      kotlinx.coroutines.CoroutineDispatcher ioDispatcher, kotlinx.coroutines.CoroutineDispatcher defaultDispatcher,
      kotlinx.coroutines.CoroutineScope coroutineScope, SweetLifeApi apiServices, CatalogApi catalogApi,
      AppDatabase appDatabase, UserApi userRepository, AppInfo appInfo,
      CartApi cartRepository, Gson gson) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSearchRepository(ioDispatcher, defaultDispatcher, coroutineScope, apiServices, catalogApi, appDatabase, userRepository, appInfo, cartRepository, gson));
  }

  @Override
  public CatalogSyncApi get() {
    // ioDispatcherProvider and defaultDispatcherProvider both yield kotlinx.coroutines.CoroutineDispatcher, so swapping them in create still
    // compiles and casts but swaps their roles in ShopRepositoryImpl2.
    return provideSearchRepository(module, (kotlinx.coroutines.CoroutineDispatcher)ioDispatcherProvider.get(), (kotlinx.coroutines.CoroutineDispatcher)defaultDispatcherProvider.get(), (kotlinx.coroutines.CoroutineScope)coroutineScopeProvider.get(), (SweetLifeApi)sweetLifeApiProvider.get(), (CatalogApi)catalogApiProvider.get(), (AppDatabase)appDatabaseProvider.get(), (UserApi)userApiProvider.get(), (AppInfo)appInfoProvider.get(), (CartApi)cartApiProvider.get(), (Gson)gsonProvider.get());
  }
}
