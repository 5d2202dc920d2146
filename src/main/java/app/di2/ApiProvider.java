/*
 * Produces a CheckoutApi on demand. It reads four providers, casts each value to the type it
 * expects, and hands them with the RepositoryModule to provideTrackingRepository. The static
 * provideApiClient makes that module call and rejects a null result through dagger's
 * checkNotNullFromProvides, which throws NullPointerException. get() is the instance path that
 * feeds it. Instances come only from create, since the constructor is private.
 */
package app.di2;

import app.api.SweetLifeApi;
import gb.cydatra.pro.utils.SystemSettingsHelper;
import repository.CheckoutApi;

public final class ApiProvider implements dagger.internal.Factory {
  private final RepositoryModule module;

  /**
   * Queried on every get(). Nothing here caches values, so whether the same scope comes back each
   * time depends on the provider.
   */
  private final dagger.internal.Provider coroutineScopeProvider;

  private final dagger.internal.Provider dispatcherProvider;

  private final dagger.internal.Provider sweetLifeApiProvider;

  private final dagger.internal.Provider systemSettingsHelperProvider;

  private ApiProvider(RepositoryModule module, dagger.internal.Provider coroutineScopeProvider,
      dagger.internal.Provider dispatcherProvider,
      dagger.internal.Provider sweetLifeApiProvider,
      dagger.internal.Provider systemSettingsHelperProvider) {
    this.module = module;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.sweetLifeApiProvider = sweetLifeApiProvider;
    this.systemSettingsHelperProvider = systemSettingsHelperProvider;
  }

  public static ApiProvider create(RepositoryModule module,
      dagger.internal.Provider coroutineScopeProvider,
      dagger.internal.Provider dispatcherProvider,
      dagger.internal.Provider sweetLifeApiProvider,
      dagger.internal.Provider systemSettingsHelperProvider) {
    return new ApiProvider(module, coroutineScopeProvider, dispatcherProvider, sweetLifeApiProvider, systemSettingsHelperProvider);
  }

  /**
   * Static, so a caller that already holds the parts can skip the providers. A null from the
   * module method fails here rather than reaching the caller.
   */
  public static CheckoutApi provideApiClient(RepositoryModule instance,
      kotlinx.coroutines.CoroutineScope coroutineScope, kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SweetLifeApi apiServices,
      SystemSettingsHelper systemPreferences) {
    return (CheckoutApi) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTrackingRepository(coroutineScope, coroutineDispatcher, apiServices, systemPreferences));
  }

  @Override
  public CheckoutApi get() {
    // Providers are matched by position: the third must yield a SweetLifeApi and the fourth a
    // SystemSettingsHelper.
    return provideApiClient(module, (kotlinx.coroutines.CoroutineScope) coroutineScopeProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) dispatcherProvider.get(), (SweetLifeApi) sweetLifeApiProvider.get(), (SystemSettingsHelper) systemSettingsHelperProvider.get());
  }
}
