/*
 * Resolves five providers held since create and passes their values to
 * RepositoryModule.provideHistoryRepository through the static provideUserStore. The inputs match
 * CartServiceFactory's without the CoroutineScope. All five have distinct types, so a misplaced
 * argument fails to compile instead of mixing values.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.api.SweetLifeApi;
import repository.AppInfo;
import repository.BonusesApi;
import repository.ShopApi;
import repository.UserApi;

/**
 * Supplies BonusesApi from provideHistoryRepository, given a dispatcher, SweetLifeApi, UserApi, AppInfo
 * and ShopApi.
 */
public final class UserStoreFactory implements Factory<BonusesApi> {
  private final RepositoryModule module;

  private final Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider;

  private final Provider<SweetLifeApi> apiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<AppInfo> appInfoProvider;

  private final Provider<ShopApi> shopApiProvider;

  private UserStoreFactory(
      RepositoryModule module,
      Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider,
      Provider<SweetLifeApi> apiProvider,
      Provider<UserApi> userApiProvider,
      Provider<AppInfo> appInfoProvider,
      Provider<ShopApi> shopApiProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
    this.userApiProvider = userApiProvider;
    this.appInfoProvider = appInfoProvider;
    this.shopApiProvider = shopApiProvider;
  }

  public static UserStoreFactory create(
      RepositoryModule module,
      Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider,
      Provider<SweetLifeApi> apiProvider,
      Provider<UserApi> userApiProvider,
      Provider<AppInfo> appInfoProvider,
      Provider<ShopApi> shopApiProvider) {
    return new UserStoreFactory(module, dispatcherProvider, apiProvider, userApiProvider, appInfoProvider, shopApiProvider);
  }

  public static BonusesApi provideUserStore(RepositoryModule instance,
      kotlinx.coroutines.CoroutineDispatcher dispatcher, SweetLifeApi api, UserApi userApi, AppInfo appInfo,
      ShopApi shopApi) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // BonusesApi callers never see null.
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryRepository(dispatcher, api, userApi, appInfo, shopApi));
  }

  @Override
  public BonusesApi get() {
    // All five providers are read again on every call, left to right.
    return provideUserStore(module, dispatcherProvider.get(), apiProvider.get(), userApiProvider.get(), appInfoProvider.get(), shopApiProvider.get());
  }
}
