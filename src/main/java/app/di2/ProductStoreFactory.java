/*
 * Supplies OrderApi by passing a dispatcher and a SweetLifeApi to
 * RepositoryModule.provideBannerRepository. It has the same two inputs as CartStoreFactory but
 * calls a different module method and yields a different type.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.api.SweetLifeApi;
import repository.OrderApi;

public final class ProductStoreFactory implements Factory<OrderApi> {
  private final RepositoryModule module;

  private final Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider;

  private final Provider<SweetLifeApi> apiProvider;

  private ProductStoreFactory(RepositoryModule module,
      Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider, Provider<SweetLifeApi> apiProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
  }

  public static ProductStoreFactory create(RepositoryModule module,
      Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider, Provider<SweetLifeApi> apiProvider) {
    return new ProductStoreFactory(module, dispatcherProvider, apiProvider);
  }

  public static OrderApi provideProductStore(RepositoryModule instance,
      kotlinx.coroutines.CoroutineDispatcher dispatcher, SweetLifeApi api) {
    // Throws NullPointerException if provideBannerRepository returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBannerRepository(dispatcher, api));
  }

  @Override
  public OrderApi get() {
    // Dispatcher first, then the API, and both are resolved on every call.
    return provideProductStore(module, dispatcherProvider.get(), apiProvider.get());
  }
}
