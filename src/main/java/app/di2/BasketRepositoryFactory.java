/*
 * Builds the NewsApi binding from a RepositoryModule and five providers. create stores the module
 * and the providers unchanged. Each get reads every provider once, casts the values and sends them
 * through the static provideBasketRepository into RepositoryModule.provideBasketRepository, whose
 * result must be non-null. No instance is cached in this factory, so each get asks the module
 * again.
 */
package app.di2;

import app.api.SweetLifeApi;
import repository.AppInfo;
import repository.NewsApi;
import repository.ShopApi;
import repository.UserApi;

/**
 * get casts the providers by position to kotlinx.coroutines.CoroutineDispatcher, SweetLifeApi,
 * UserApi, AppInfo and ShopApi.
 */
public final class BasketRepositoryFactory implements dagger.internal.Factory {
  /**
   * Module whose provideBasketRepository does the actual construction; the same reference serves
   * every get.
   */
  private final RepositoryModule module;

  private final dagger.internal.Provider dispatcherProvider;

  private final dagger.internal.Provider sweetLifeApiProvider;

  private final dagger.internal.Provider userApiProvider;

  private final dagger.internal.Provider appInfoProvider;

  private final dagger.internal.Provider shopApiProvider;

  private BasketRepositoryFactory(RepositoryModule module, dagger.internal.Provider dispatcherProvider,
      dagger.internal.Provider sweetLifeApiProvider, dagger.internal.Provider userApiProvider, dagger.internal.Provider appInfoProvider,
      dagger.internal.Provider shopApiProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.sweetLifeApiProvider = sweetLifeApiProvider;
    this.userApiProvider = userApiProvider;
    this.appInfoProvider = appInfoProvider;
    this.shopApiProvider = shopApiProvider;
  }

  public static BasketRepositoryFactory create(RepositoryModule module, dagger.internal.Provider dispatcherProvider,
      dagger.internal.Provider sweetLifeApiProvider, dagger.internal.Provider userApiProvider, dagger.internal.Provider appInfoProvider,
      dagger.internal.Provider shopApiProvider) {
    return new BasketRepositoryFactory(module, dispatcherProvider, sweetLifeApiProvider, userApiProvider, appInfoProvider, shopApiProvider);
  }

  /**
   * Static, so the NewsApi can be built from values already in hand. checkNotNullFromProvides
   * throws NullPointerException if the module returns null.
   */
  public static NewsApi provideBasketRepository(RepositoryModule instance,
      kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SweetLifeApi apiServices,
      UserApi userRepository, AppInfo appInfo, ShopApi shopRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBasketRepository(coroutineDispatcher, apiServices, userRepository, appInfo, shopRepository));
  }

  @Override
  public NewsApi get() {
    // The dispatcher provider is read first and shopApiProvider last, and each provider's get runs
    // on every call.
    return provideBasketRepository(module, (kotlinx.coroutines.CoroutineDispatcher)dispatcherProvider.get(), (SweetLifeApi)sweetLifeApiProvider.get(), (UserApi)userApiProvider.get(), (AppInfo)appInfoProvider.get(), (ShopApi)shopApiProvider.get());
  }
}
