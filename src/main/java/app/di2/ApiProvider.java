package app.di2;

import app.api.SweetLifeApi;
import gb.cydatra.pro.utils.SystemSettingsHelper;
import repository.CheckoutApi;

/**
 * Supplies a CheckoutApi built by RepositoryModule.provideTrackingRepository from four injected
 * inputs.
 */
public final class ApiProvider implements dagger.internal.Factory {
  private final RepositoryModule module;

  private final dagger.internal.Provider requestProvider;

  private final dagger.internal.Provider clientProvider;

  private final dagger.internal.Provider schedulerProvider;

  private final dagger.internal.Provider utilsProvider;

  private ApiProvider(RepositoryModule module, dagger.internal.Provider requestProvider,
      dagger.internal.Provider clientProvider,
      dagger.internal.Provider schedulerProvider,
      dagger.internal.Provider utilsProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
    this.clientProvider = clientProvider;
    this.schedulerProvider = schedulerProvider;
    this.utilsProvider = utilsProvider;
  }

  public static ApiProvider create(RepositoryModule module,
      dagger.internal.Provider requestProvider,
      dagger.internal.Provider clientProvider,
      dagger.internal.Provider schedulerProvider,
      dagger.internal.Provider utilsProvider) {
    return new ApiProvider(module, requestProvider, clientProvider, schedulerProvider, utilsProvider);
  }

  /**
   * The module's result is cast, so it must be a CheckoutApi or this throws.
   */
  public static CheckoutApi provideApiClient(RepositoryModule instance,
      kotlinx.coroutines.CoroutineScope repository, kotlinx.coroutines.CoroutineDispatcher store, SweetLifeApi dataSource,
      SystemSettingsHelper helper) {
    return (CheckoutApi) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTrackingRepository(repository, store, dataSource, helper));
  }

  @Override
  public CheckoutApi get() {
    // Providers are matched by position, not field name: the third must yield a SweetLifeApi and the
    // fourth a SystemSettingsHelper.
    return provideApiClient(module, (kotlinx.coroutines.CoroutineScope) requestProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) clientProvider.get(), (SweetLifeApi) schedulerProvider.get(), (SystemSettingsHelper) utilsProvider.get());
  }
}
