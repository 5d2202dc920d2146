/*
 * Yields OrderTemplateApi by passing six provided values to
 * RepositoryModule.provideOrderHistoryRepository. The constructor stores one provider per value
 * and is private, so create is the way to build the factory. get reads every provider and then
 * calls the static provideCartService. The order of scope, dispatcher, SweetLifeApi, UserApi,
 * AppInfo and ShopApi is the same in create, provideCartService and the module call. No two of the
 * six share a type, so a misplaced argument fails to compile.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.api.SweetLifeApi;
import repository.AppInfo;
import repository.OrderTemplateApi;
import repository.ShopApi;
import repository.UserApi;

/**
 * Supplies OrderTemplateApi from provideOrderHistoryRepository. It is the only factory here that
 * also takes an kotlinx.coroutines.CoroutineScope, which is passed first, ahead of the kotlinx.coroutines.CoroutineDispatcher dispatcher.
 */
public final class CartServiceFactory implements Factory<OrderTemplateApi> {
  private final RepositoryModule module;

  private final Provider<kotlinx.coroutines.CoroutineScope> coroutineScopeProvider;

  private final Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider;

  private final Provider<SweetLifeApi> apiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<AppInfo> appInfoProvider;

  private final Provider<ShopApi> shopApiProvider;

  private CartServiceFactory(
      RepositoryModule module,
      Provider<kotlinx.coroutines.CoroutineScope> coroutineScopeProvider,
      Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider,
      Provider<SweetLifeApi> apiProvider,
      Provider<UserApi> userApiProvider,
      Provider<AppInfo> appInfoProvider,
      Provider<ShopApi> shopApiProvider) {
    this.module = module;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
    this.userApiProvider = userApiProvider;
    this.appInfoProvider = appInfoProvider;
    this.shopApiProvider = shopApiProvider;
  }

  public static CartServiceFactory create(
      RepositoryModule module,
      Provider<kotlinx.coroutines.CoroutineScope> coroutineScopeProvider,
      Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider,
      Provider<SweetLifeApi> apiProvider,
      Provider<UserApi> userApiProvider,
      Provider<AppInfo> appInfoProvider,
      Provider<ShopApi> shopApiProvider) {
    return new CartServiceFactory(module, coroutineScopeProvider, dispatcherProvider, apiProvider, userApiProvider, appInfoProvider, shopApiProvider);
  }

  public static OrderTemplateApi provideCartService(RepositoryModule instance,
      kotlinx.coroutines.CoroutineScope coroutineScope, kotlinx.coroutines.CoroutineDispatcher dispatcher, SweetLifeApi api,
      UserApi userApi, AppInfo appInfo, ShopApi shopApi) {
    // checkNotNullFromProvides throws NullPointerException on a null module result, so consumers
    // of OrderTemplateApi can rely on a non-null instance.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderHistoryRepository(coroutineScope, dispatcher, api, userApi, appInfo, shopApi));
  }

  @Override
  public OrderTemplateApi get() {
    // Each call resolves all six providers again and calls the module again. Whether the same
    // instances come back depends on the providers passed to create.
    return provideCartService(module, coroutineScopeProvider.get(), dispatcherProvider.get(), apiProvider.get(), userApiProvider.get(), appInfoProvider.get(), shopApiProvider.get());
  }
}
