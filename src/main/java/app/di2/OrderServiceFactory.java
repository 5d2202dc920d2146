/*
 * Supplies ShipmentApi by calling RepositoryModule.provideWishlistRepository with a dispatcher,
 * SweetLifeApi, UserApi, AppInfo, CatalogDao2 and ShopApi. Each input has its own provider field.
 * get resolves all six in that order and passes them to the static provideOrderService. All six
 * types differ, so a misplaced argument in create or in these calls fails to compile instead of
 * silently mixing inputs.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.api.SweetLifeApi;
import repository.AppInfo;
import repository.CatalogDao2;
import repository.ShipmentApi;
import repository.ShopApi;
import repository.UserApi;

public final class OrderServiceFactory implements Factory<ShipmentApi> {
  private final RepositoryModule module;

  private final Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider;

  private final Provider<SweetLifeApi> apiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<AppInfo> appInfoProvider;

  /**
   * CatalogDao2 is the type ProductQueryFactory supplies, and this is the only factory here that
   * takes it as an input.
   */
  private final Provider<CatalogDao2> catalogDaoProvider;

  private final Provider<ShopApi> shopApiProvider;

  private OrderServiceFactory(
      RepositoryModule module,
      Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider,
      Provider<SweetLifeApi> apiProvider,
      Provider<UserApi> userApiProvider,
      Provider<AppInfo> appInfoProvider,
      Provider<CatalogDao2> catalogDaoProvider,
      Provider<ShopApi> shopApiProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
    this.userApiProvider = userApiProvider;
    this.appInfoProvider = appInfoProvider;
    this.catalogDaoProvider = catalogDaoProvider;
    this.shopApiProvider = shopApiProvider;
  }

  public static OrderServiceFactory create(
      RepositoryModule module,
      Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider,
      Provider<SweetLifeApi> apiProvider,
      Provider<UserApi> userApiProvider,
      Provider<AppInfo> appInfoProvider,
      Provider<CatalogDao2> catalogDaoProvider,
      Provider<ShopApi> shopApiProvider) {
    return new OrderServiceFactory(module, dispatcherProvider, apiProvider, userApiProvider, appInfoProvider, catalogDaoProvider, shopApiProvider);
  }

  public static ShipmentApi provideOrderService(RepositoryModule instance,
      kotlinx.coroutines.CoroutineDispatcher dispatcher, SweetLifeApi api, UserApi userApi, AppInfo appInfo,
      CatalogDao2 catalogDao, ShopApi shopApi) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideWishlistRepository(dispatcher, api, userApi, appInfo, catalogDao, shopApi));
  }

  @Override
  public ShipmentApi get() {
    // Every call resolves all six providers again, left to right.
    return provideOrderService(module, dispatcherProvider.get(), apiProvider.get(), userApiProvider.get(), appInfoProvider.get(), catalogDaoProvider.get(), shopApiProvider.get());
  }
}
