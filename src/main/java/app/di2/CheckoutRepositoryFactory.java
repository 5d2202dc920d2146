package app.di2;

import repository.AppInfo;
import repository.RegistrationApi;
import repository.SettingsPrefs;
import repository.ShopApi;
import repository.UserApi;
import app.api.SweetLifeApi;

/**
 * Field names do not describe what each provider yields; get casts by position: storeProvider to
 * kotlinx.coroutines.CoroutineDispatcher, userProvider to SettingsPrefs, configProvider to AppInfo, basketProvider to UserApi,
 * settingsProvider to SweetLifeApi, clientProvider to ShopApi.
 */
public final class CheckoutRepositoryFactory implements dagger.internal.Factory {
  private final RepositoryModule module;

  private final dagger.internal.Provider storeProvider;

  private final dagger.internal.Provider userProvider;

  private final dagger.internal.Provider configProvider;

  private final dagger.internal.Provider basketProvider;

  private final dagger.internal.Provider settingsProvider;

  private final dagger.internal.Provider clientProvider;

  /**
   * Providers must be passed in that same order, or get throws ClassCastException at the first
   * mismatched cast.
   */
  private CheckoutRepositoryFactory(RepositoryModule module, dagger.internal.Provider storeProvider,
      dagger.internal.Provider userProvider, dagger.internal.Provider configProvider, dagger.internal.Provider basketProvider,
      dagger.internal.Provider settingsProvider, dagger.internal.Provider clientProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.userProvider = userProvider;
    this.configProvider = configProvider;
    this.basketProvider = basketProvider;
    this.settingsProvider = settingsProvider;
    this.clientProvider = clientProvider;
  }

  public static CheckoutRepositoryFactory create(RepositoryModule module, dagger.internal.Provider storeProvider,
      dagger.internal.Provider userProvider, dagger.internal.Provider configProvider, dagger.internal.Provider basketProvider,
      dagger.internal.Provider settingsProvider, dagger.internal.Provider clientProvider) {
    return new CheckoutRepositoryFactory(module, storeProvider, userProvider, configProvider, basketProvider, settingsProvider, clientProvider);
  }

  public static RegistrationApi provideCheckoutRepository(RepositoryModule instance,
      kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SettingsPrefs settingsRepository,
      AppInfo locationRepository, UserApi userRepository, SweetLifeApi apiServices,
      ShopApi clientRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCheckoutRepository(coroutineDispatcher, settingsRepository, locationRepository, userRepository, apiServices, clientRepository));
  }

  @Override
  public RegistrationApi get() {
    return provideCheckoutRepository(module, (kotlinx.coroutines.CoroutineDispatcher)storeProvider.get(), (SettingsPrefs)userProvider.get(), (AppInfo)configProvider.get(), (UserApi)basketProvider.get(), (SweetLifeApi)settingsProvider.get(), (ShopApi)clientProvider.get());
  }
}
