package app.di2;

import api.BackendApi;
import gb.cydatra.pro.utils.SystemSettingsHelper;
import repository.CheckoutApi;

/**
 * Supplies a CheckoutApi built by RepositoryModule.provideTrackingRepository from four injected
 * inputs.
 */
public final class ApiProvider implements O4.b_2 {
  private final RepositoryModule module;

  private final O4.e_2 requestProvider;

  private final O4.e_2 clientProvider;

  private final O4.e_2 schedulerProvider;

  private final O4.e_2 utilsProvider;

  private ApiProvider(RepositoryModule module, O4.e_2 requestProvider,
      O4.e_2 clientProvider,
      O4.e_2 schedulerProvider,
      O4.e_2 utilsProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
    this.clientProvider = clientProvider;
    this.schedulerProvider = schedulerProvider;
    this.utilsProvider = utilsProvider;
  }

  public static ApiProvider create(RepositoryModule module,
      O4.e_2 requestProvider,
      O4.e_2 clientProvider,
      O4.e_2 schedulerProvider,
      O4.e_2 utilsProvider) {
    return new ApiProvider(module, requestProvider, clientProvider, schedulerProvider, utilsProvider);
  }

  /**
   * The module's result is cast, so it must be a CheckoutApi or this throws.
   */
  public static CheckoutApi provideApiClient(RepositoryModule instance,
      fb.M_2 repository, fb.I store, BackendApi dataSource,
      SystemSettingsHelper helper) {
    return (CheckoutApi) O4.d_2.d(instance.provideTrackingRepository(repository, store, dataSource, helper));
  }

  @Override
  public CheckoutApi get() {
    // Providers are matched by position, not field name: the third must yield a BackendApi and the
    // fourth a SystemSettingsHelper.
    return provideApiClient(module, (fb.M_2) requestProvider.get(), (fb.I) clientProvider.get(), (BackendApi) schedulerProvider.get(), (SystemSettingsHelper) utilsProvider.get());
  }
}
