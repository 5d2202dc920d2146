/*
 * Supplies LoyaltyApi by handing a CoroutineDispatcher and a SweetLifeApi to
 * RepositoryModule.provideNotificationRepository. get resolves both providers in that order and
 * then calls the static provideCartStore, which callers that already hold concrete instances may
 * use directly.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.api.SweetLifeApi;
import repository.LoyaltyApi;

public final class CartStoreFactory implements Factory<LoyaltyApi> {
  private final RepositoryModule module;

  private final Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider;

  private final Provider<SweetLifeApi> apiProvider;

  private CartStoreFactory(RepositoryModule module,
      Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider, Provider<SweetLifeApi> apiProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
  }

  public static CartStoreFactory create(RepositoryModule module,
      Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider, Provider<SweetLifeApi> apiProvider) {
    return new CartStoreFactory(module, dispatcherProvider, apiProvider);
  }

  public static LoyaltyApi provideCartStore(RepositoryModule instance,
      kotlinx.coroutines.CoroutineDispatcher dispatcher, SweetLifeApi api) {
    // Throws NullPointerException if provideNotificationRepository returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationRepository(dispatcher, api));
  }

  @Override
  public LoyaltyApi get() {
    // The dispatcher is resolved first, then the API, and every call invokes the module method
    // again.
    return provideCartStore(module, dispatcherProvider.get(), apiProvider.get());
  }
}
