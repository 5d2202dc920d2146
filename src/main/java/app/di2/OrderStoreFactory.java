/*
 * Supplies ProfileApi by passing a dispatcher, a ShopApi and a SweetLifeApi to
 * RepositoryModule.provideSettingsRepository. get resolves the three providers and then calls the
 * static provideOrderStore, which adds a null check on the module result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.api.SweetLifeApi;
import repository.ProfileApi;
import repository.ShopApi;

/**
 * Supplies ProfileApi from provideSettingsRepository. Unlike its sibling factories, ShopApi comes
 * before SweetLifeApi here, and that order must hold throughout.
 */
public final class OrderStoreFactory implements Factory<ProfileApi> {
  private final RepositoryModule module;

  private final Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider;

  /**
   * ShopApi and SweetLifeApi are different types, so passing them in the wrong order fails to
   * compile rather than swapping them.
   */
  private final Provider<ShopApi> shopApiProvider;

  private final Provider<SweetLifeApi> apiProvider;

  private OrderStoreFactory(RepositoryModule module,
      Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider, Provider<ShopApi> shopApiProvider,
      Provider<SweetLifeApi> apiProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.shopApiProvider = shopApiProvider;
    this.apiProvider = apiProvider;
  }

  public static OrderStoreFactory create(RepositoryModule module,
      Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider, Provider<ShopApi> shopApiProvider,
      Provider<SweetLifeApi> apiProvider) {
    return new OrderStoreFactory(module, dispatcherProvider, shopApiProvider, apiProvider);
  }

  public static ProfileApi provideOrderStore(RepositoryModule instance,
      kotlinx.coroutines.CoroutineDispatcher dispatcher, ShopApi shopApi, SweetLifeApi api) {
    // A null ProfileApi from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsRepository(dispatcher, shopApi, api));
  }

  @Override
  public ProfileApi get() {
    // Resolves dispatcher, then ShopApi, then SweetLifeApi on every call.
    return provideOrderStore(module, dispatcherProvider.get(), shopApiProvider.get(), apiProvider.get());
  }
}
