package app.di2;

import app.api.SweetLifeApi;
import repository.AppInfo;
import repository.NewsApi;
import repository.ShopApi;
import repository.UserApi;

/**
 * get casts by position: contextProvider to kotlinx.coroutines.CoroutineDispatcher, settingsProvider to SweetLifeApi, userProvider
 * to UserApi, configProvider to AppInfo, clientProvider to ShopApi; the field names do not say
 * what each yields.
 */
public final class BasketRepositoryFactory implements dagger.internal.Factory {
  private final RepositoryModule module;

  private final dagger.internal.Provider contextProvider;

  private final dagger.internal.Provider settingsProvider;

  private final dagger.internal.Provider userProvider;

  private final dagger.internal.Provider configProvider;

  private final dagger.internal.Provider clientProvider;

  private BasketRepositoryFactory(RepositoryModule module, dagger.internal.Provider contextProvider,
      dagger.internal.Provider settingsProvider, dagger.internal.Provider userProvider, dagger.internal.Provider configProvider,
      dagger.internal.Provider clientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.userProvider = userProvider;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
  }

  public static BasketRepositoryFactory create(RepositoryModule module, dagger.internal.Provider contextProvider,
      dagger.internal.Provider settingsProvider, dagger.internal.Provider userProvider, dagger.internal.Provider configProvider,
      dagger.internal.Provider clientProvider) {
    return new BasketRepositoryFactory(module, contextProvider, settingsProvider, userProvider, configProvider, clientProvider);
  }

  /**
   * All five providers are resolved again on each get call before the NewsApi is built.
   */
  public static NewsApi provideBasketRepository(RepositoryModule instance,
      kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SweetLifeApi apiServices,
      UserApi productRepository, AppInfo clientLocationRepositry, ShopApi clientRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBasketRepository(coroutineDispatcher, apiServices, productRepository, clientLocationRepositry, clientRepository));
  }

  @Override
  public NewsApi get() {
    return provideBasketRepository(module, (kotlinx.coroutines.CoroutineDispatcher)contextProvider.get(), (SweetLifeApi)settingsProvider.get(), (UserApi)userProvider.get(), (AppInfo)configProvider.get(), (ShopApi)clientProvider.get());
  }
}
