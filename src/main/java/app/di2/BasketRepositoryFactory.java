package app.di2;

import app.api.SweetLifeApi;
import repository.AppInfo;
import repository.NewsApi;
import repository.ShopApi;
import repository.UserApi;

/**
 * get casts by position: contextProvider to fb.I, settingsProvider to SweetLifeApi, userProvider
 * to UserApi, configProvider to AppInfo, clientProvider to ShopApi; the field names do not say
 * what each yields.
 */
public final class BasketRepositoryFactory implements O4.b_2 {
  private final RepositoryModule module;

  private final O4.e_2 contextProvider;

  private final O4.e_2 settingsProvider;

  private final O4.e_2 userProvider;

  private final O4.e_2 configProvider;

  private final O4.e_2 clientProvider;

  private BasketRepositoryFactory(RepositoryModule module, O4.e_2 contextProvider,
      O4.e_2 settingsProvider, O4.e_2 userProvider, O4.e_2 configProvider,
      O4.e_2 clientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.userProvider = userProvider;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
  }

  public static BasketRepositoryFactory create(RepositoryModule module, O4.e_2 contextProvider,
      O4.e_2 settingsProvider, O4.e_2 userProvider, O4.e_2 configProvider,
      O4.e_2 clientProvider) {
    return new BasketRepositoryFactory(module, contextProvider, settingsProvider, userProvider, configProvider, clientProvider);
  }

  /**
   * All five providers are resolved again on each get call before the NewsApi is built.
   */
  public static NewsApi provideBasketRepository(RepositoryModule instance,
      fb.I coroutineDispatcher, SweetLifeApi apiServices,
      UserApi productRepository, AppInfo clientLocationRepositry, ShopApi clientRepository) {
    return O4.d_2.d(instance.provideBasketRepository(coroutineDispatcher, apiServices, productRepository, clientLocationRepositry, clientRepository));
  }

  @Override
  public NewsApi get() {
    return provideBasketRepository(module, (fb.I)contextProvider.get(), (SweetLifeApi)settingsProvider.get(), (UserApi)userProvider.get(), (AppInfo)configProvider.get(), (ShopApi)clientProvider.get());
  }
}
