/*
 * Produces a RatingsApi by reading a dispatcher, an AppInfo and a SweetLifeApi from providers and
 * handing them to RepositoryModule.provideReviewRepository. provideManager is the static form that
 * makes the module call and turns a null result into a NullPointerException via
 * checkNotNullFromProvides. The private constructor leaves create as the only way to build one.
 */
package app.di2;

import app.api.SweetLifeApi;
import repository.AppInfo;
import repository.RatingsApi;

public final class ManagerProvider implements dagger.internal.Factory {
  private final RepositoryModule module;

  private final dagger.internal.Provider dispatcherProvider;

  /**
   * Read on every get(); the class caches nothing.
   */
  private final dagger.internal.Provider appInfoProvider;

  private final dagger.internal.Provider sweetLifeApiProvider;

  private ManagerProvider(RepositoryModule module,
      dagger.internal.Provider dispatcherProvider, dagger.internal.Provider appInfoProvider,
      dagger.internal.Provider sweetLifeApiProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.appInfoProvider = appInfoProvider;
    this.sweetLifeApiProvider = sweetLifeApiProvider;
  }

  public static ManagerProvider create(RepositoryModule module,
      dagger.internal.Provider dispatcherProvider,
      dagger.internal.Provider appInfoProvider, dagger.internal.Provider sweetLifeApiProvider) {
    return new ManagerProvider(module, dispatcherProvider, appInfoProvider, sweetLifeApiProvider);
  }

  /**
   * Parameter order equals the module method's, so the values pass through unchanged. No checks
   * run on the inputs themselves.
   */
  public static RatingsApi provideManager(RepositoryModule instance, kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher,
      AppInfo appInfo, SweetLifeApi apiServices) {
    return (RatingsApi) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideReviewRepository(coroutineDispatcher, appInfo, apiServices));
  }

  @Override
  public RatingsApi get() {
    // Reads providers in the order kotlinx.coroutines.CoroutineDispatcher, AppInfo, SweetLifeApi. appInfoProvider sits between the
    // other two, so the create() arguments must follow that order.
    return provideManager(module, (kotlinx.coroutines.CoroutineDispatcher) dispatcherProvider.get(), (AppInfo) appInfoProvider.get(), (SweetLifeApi) sweetLifeApiProvider.get());
  }
}
