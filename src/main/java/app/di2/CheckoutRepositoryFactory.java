/*
 * Supplies the RegistrationApi binding, which RepositoryModule.provideCheckoutRepository builds as
 * an AuthRepositoryImpl. create only stores the module and the six providers. Each get resolves
 * all six providers, casts them and routes them through the static provideCheckoutRepository,
 * which returns the module's result after a non-null check. Nothing is cached here, so each get
 * asks the module again.
 */
package app.di2;

import repository.AppInfo;
import repository.RegistrationApi;
import repository.SettingsPrefs;
import repository.ShopApi;
import repository.UserApi;
import app.api.SweetLifeApi;

/**
 * get casts the providers by position to kotlinx.coroutines.CoroutineDispatcher, SettingsPrefs,
 * AppInfo, UserApi, SweetLifeApi and ShopApi.
 */
public final class CheckoutRepositoryFactory implements dagger.internal.Factory {
  private final RepositoryModule module;

  private final dagger.internal.Provider dispatcherProvider;

  /**
   * Yields the SettingsPrefs that AuthRepositoryImpl receives second, after the dispatcher.
   */
  private final dagger.internal.Provider settingsPrefsProvider;

  private final dagger.internal.Provider appInfoProvider;

  /**
   * Yields the UserApi, so a UserApi binding must be resolvable by the time this factory's get
   * runs.
   */
  private final dagger.internal.Provider userApiProvider;

  private final dagger.internal.Provider sweetLifeApiProvider;

  private final dagger.internal.Provider shopApiProvider;

  private CheckoutRepositoryFactory(RepositoryModule module, dagger.internal.Provider dispatcherProvider,
      dagger.internal.Provider settingsPrefsProvider, dagger.internal.Provider appInfoProvider, dagger.internal.Provider userApiProvider,
      dagger.internal.Provider sweetLifeApiProvider, dagger.internal.Provider shopApiProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.settingsPrefsProvider = settingsPrefsProvider;
    this.appInfoProvider = appInfoProvider;
    this.userApiProvider = userApiProvider;
    this.sweetLifeApiProvider = sweetLifeApiProvider;
    this.shopApiProvider = shopApiProvider;
  }

  public static CheckoutRepositoryFactory create(RepositoryModule module, dagger.internal.Provider dispatcherProvider,
      dagger.internal.Provider settingsPrefsProvider, dagger.internal.Provider appInfoProvider, dagger.internal.Provider userApiProvider,
      dagger.internal.Provider sweetLifeApiProvider, dagger.internal.Provider shopApiProvider) {
    return new CheckoutRepositoryFactory(module, dispatcherProvider, settingsPrefsProvider, appInfoProvider, userApiProvider, sweetLifeApiProvider, shopApiProvider);
  }

  /**
   * Parameters follow the module method's order exactly. A null module result makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static RegistrationApi provideCheckoutRepository(RepositoryModule instance,
      kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SettingsPrefs settingsRepository,
      AppInfo appInfo, UserApi userRepository, SweetLifeApi apiServices,
      ShopApi shopRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCheckoutRepository(coroutineDispatcher, settingsRepository, appInfo, userRepository, apiServices, shopRepository));
  }

  @Override
  public RegistrationApi get() {
    // The casts follow the constructor's provider order, so create must receive the providers in
    // that same order.
    return provideCheckoutRepository(module, (kotlinx.coroutines.CoroutineDispatcher)dispatcherProvider.get(), (SettingsPrefs)settingsPrefsProvider.get(), (AppInfo)appInfoProvider.get(), (UserApi)userApiProvider.get(), (SweetLifeApi)sweetLifeApiProvider.get(), (ShopApi)shopApiProvider.get());
  }
}
