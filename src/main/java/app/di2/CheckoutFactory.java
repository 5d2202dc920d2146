/*
 * Produces SearchHistoryApi by calling RepositoryModule.provideAddressRepository with a
 * dispatcher, SimpleApi, UserApi, ShopApi and AppInfo. Here ShopApi comes before AppInfo, unlike
 * CartServiceFactory and UserStoreFactory. get resolves the five providers in that order and
 * passes them to the static provideCheckout, which rejects a null module result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.api.SimpleApi;
import repository.AppInfo;
import repository.SearchHistoryApi;
import repository.ShopApi;
import repository.UserApi;

public final class CheckoutFactory implements Factory<SearchHistoryApi> {
  private final RepositoryModule module;

  private final Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider;

  /**
   * Holds the SimpleApi input. This is the only RepositoryModule factory here that takes SimpleApi
   * rather than SweetLifeApi.
   */
  private final Provider<SimpleApi> simpleApiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<ShopApi> shopApiProvider;

  private final Provider<AppInfo> appInfoProvider;

  private CheckoutFactory(
      RepositoryModule module,
      Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider,
      Provider<SimpleApi> simpleApiProvider,
      Provider<UserApi> userApiProvider,
      Provider<ShopApi> shopApiProvider,
      Provider<AppInfo> appInfoProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.simpleApiProvider = simpleApiProvider;
    this.userApiProvider = userApiProvider;
    this.shopApiProvider = shopApiProvider;
    this.appInfoProvider = appInfoProvider;
  }

  public static CheckoutFactory create(
      RepositoryModule module,
      Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider,
      Provider<SimpleApi> simpleApiProvider,
      Provider<UserApi> userApiProvider,
      Provider<ShopApi> shopApiProvider,
      Provider<AppInfo> appInfoProvider) {
    return new CheckoutFactory(module, dispatcherProvider, simpleApiProvider, userApiProvider, shopApiProvider, appInfoProvider);
  }

  public static SearchHistoryApi provideCheckout(RepositoryModule instance,
      kotlinx.coroutines.CoroutineDispatcher dispatcher, SimpleApi simpleApi, UserApi userApi, ShopApi shopApi,
      AppInfo appInfo) {
    // The module call receives dispatcher, simpleApi, userApi, shopApi and appInfo in that order,
    // and checkNotNullFromProvides throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideAddressRepository(dispatcher, simpleApi, userApi, shopApi, appInfo));
  }

  @Override
  public SearchHistoryApi get() {
    // Providers are read in the same order as the module parameters, again on every call.
    return provideCheckout(module, dispatcherProvider.get(), simpleApiProvider.get(), userApiProvider.get(), shopApiProvider.get(), appInfoProvider.get());
  }
}
