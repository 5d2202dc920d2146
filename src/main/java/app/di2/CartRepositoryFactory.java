/*
 * Supplies the CartApi binding by gathering seven dependencies from providers and letting
 * RepositoryModule.provideCartRepositoryImpl build the repository. create never calls get on the
 * providers, so nothing is resolved until the first get. Each get reads every provider once in
 * declaration order, casts the values and calls the static provideCartRepository, which rejects a
 * null result. The static method can also be called directly with dependencies that are already
 * built.
 */
package app.di2;

import app.api.SweetLifeApi;
import gb.cydatra.pro.data.source.database.AppDatabase;
import repository.AppInfo;
import repository.CartApi;
import repository.ShopApi;
import repository.UserApi;

/**
 * get casts the providers in order to kotlinx.coroutines.CoroutineDispatcher, kotlinx.coroutines.CoroutineScope,
 * SweetLifeApi, AppDatabase, UserApi, AppInfo and ShopApi.
 */
public final class CartRepositoryFactory implements dagger.internal.Factory {
  private final RepositoryModule module;

  private final dagger.internal.Provider dispatcherProvider;

  /**
   * Supplies the kotlinx.coroutines.CoroutineScope that provideCartRepositoryImpl hands to
   * CartRepositoryImpl right after the dispatcher.
   */
  private final dagger.internal.Provider coroutineScopeProvider;

  private final dagger.internal.Provider sweetLifeApiProvider;

  /**
   * Yields the AppDatabase, which CartRepositoryImpl receives after the SweetLifeApi.
   */
  private final dagger.internal.Provider appDatabaseProvider;

  private final dagger.internal.Provider userApiProvider;

  private final dagger.internal.Provider appInfoProvider;

  private final dagger.internal.Provider shopApiProvider;

  private CartRepositoryFactory(RepositoryModule module, dagger.internal.Provider dispatcherProvider,
      dagger.internal.Provider coroutineScopeProvider, dagger.internal.Provider sweetLifeApiProvider, dagger.internal.Provider appDatabaseProvider,
      dagger.internal.Provider userApiProvider, dagger.internal.Provider appInfoProvider, dagger.internal.Provider shopApiProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.sweetLifeApiProvider = sweetLifeApiProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.userApiProvider = userApiProvider;
    this.appInfoProvider = appInfoProvider;
    this.shopApiProvider = shopApiProvider;
  }

  public static CartRepositoryFactory create(RepositoryModule module, dagger.internal.Provider dispatcherProvider,
      dagger.internal.Provider coroutineScopeProvider, dagger.internal.Provider sweetLifeApiProvider, dagger.internal.Provider appDatabaseProvider,
      dagger.internal.Provider userApiProvider, dagger.internal.Provider appInfoProvider, dagger.internal.Provider shopApiProvider) {
    return new CartRepositoryFactory(module, dispatcherProvider, coroutineScopeProvider, sweetLifeApiProvider, appDatabaseProvider, userApiProvider, appInfoProvider, shopApiProvider);
  }

  /**
   * Argument order matches provideCartRepositoryImpl, so each parameter is forwarded unchanged.
   * checkNotNullFromProvides throws NullPointerException on a null return.
   */
  public static CartApi provideCartRepository(RepositoryModule instance,
      kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, kotlinx.coroutines.CoroutineScope coroutineScope,
      SweetLifeApi apiServices, AppDatabase appDatabase, UserApi userRepository,
      AppInfo appInfo, ShopApi shopRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCartRepositoryImpl(coroutineDispatcher, coroutineScope, apiServices, appDatabase, userRepository, appInfo, shopRepository));
  }

  @Override
  public CartApi get() {
    // A provider that yields the wrong type fails here with ClassCastException before the module
    // is called. Any providers earlier in the argument list have already run their get by then.
    return provideCartRepository(module, (kotlinx.coroutines.CoroutineDispatcher)dispatcherProvider.get(), (kotlinx.coroutines.CoroutineScope)coroutineScopeProvider.get(), (SweetLifeApi)sweetLifeApiProvider.get(), (AppDatabase)appDatabaseProvider.get(), (UserApi)userApiProvider.get(), (AppInfo)appInfoProvider.get(), (ShopApi)shopApiProvider.get());
  }
}
