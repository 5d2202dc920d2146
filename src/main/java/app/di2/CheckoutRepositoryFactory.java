package app.di2;

import repository.AppInfo;
import repository.RegistrationApi;
import repository.SettingsPrefs;
import repository.ShopApi;
import repository.UserApi;
import app.api.SweetLifeApi;

/**
 * Field names do not describe what each provider yields; get casts by position: storeProvider to
 * fb.I, userProvider to SettingsPrefs, configProvider to AppInfo, basketProvider to UserApi,
 * settingsProvider to SweetLifeApi, clientProvider to ShopApi.
 */
public final class CheckoutRepositoryFactory implements O4.b_2 {
  private final RepositoryModule module;

  private final O4.e_2 storeProvider;

  private final O4.e_2 userProvider;

  private final O4.e_2 configProvider;

  private final O4.e_2 basketProvider;

  private final O4.e_2 settingsProvider;

  private final O4.e_2 clientProvider;

  /**
   * Providers must be passed in that same order, or get throws ClassCastException at the first
   * mismatched cast.
   */
  private CheckoutRepositoryFactory(RepositoryModule module, O4.e_2 storeProvider,
      O4.e_2 userProvider, O4.e_2 configProvider, O4.e_2 basketProvider,
      O4.e_2 settingsProvider, O4.e_2 clientProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.userProvider = userProvider;
    this.configProvider = configProvider;
    this.basketProvider = basketProvider;
    this.settingsProvider = settingsProvider;
    this.clientProvider = clientProvider;
  }

  public static CheckoutRepositoryFactory create(RepositoryModule module, O4.e_2 storeProvider,
      O4.e_2 userProvider, O4.e_2 configProvider, O4.e_2 basketProvider,
      O4.e_2 settingsProvider, O4.e_2 clientProvider) {
    return new CheckoutRepositoryFactory(module, storeProvider, userProvider, configProvider, basketProvider, settingsProvider, clientProvider);
  }

  public static RegistrationApi provideCheckoutRepository(RepositoryModule instance,
      fb.I coroutineDispatcher, SettingsPrefs settingsRepository,
      AppInfo locationRepository, UserApi userRepository, SweetLifeApi apiServices,
      ShopApi clientRepository) {
    return O4.d_2.d(instance.provideCheckoutRepository(coroutineDispatcher, settingsRepository, locationRepository, userRepository, apiServices, clientRepository));
  }

  @Override
  public RegistrationApi get() {
    return provideCheckoutRepository(module, (fb.I)storeProvider.get(), (SettingsPrefs)userProvider.get(), (AppInfo)configProvider.get(), (UserApi)basketProvider.get(), (SweetLifeApi)settingsProvider.get(), (ShopApi)clientProvider.get());
  }
}
