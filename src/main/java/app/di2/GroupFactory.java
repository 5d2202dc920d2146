/*
 * Supplies AuthStateApi by passing a dispatcher, a SweetLifeApi and an AppInfo to
 * RepositoryModule.provideCategoryRepository. Providers are stored at create time and resolved
 * only inside get, which then calls the static provideGroup. That static method can also be called
 * directly with concrete values.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.api.SweetLifeApi;
import repository.AppInfo;
import repository.AuthStateApi;

public final class GroupFactory implements Factory<AuthStateApi> {
  private final RepositoryModule module;

  private final Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider;

  private final Provider<SweetLifeApi> apiProvider;

  private final Provider<AppInfo> appInfoProvider;

  private GroupFactory(
      RepositoryModule module,
      Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider,
      Provider<SweetLifeApi> apiProvider,
      Provider<AppInfo> appInfoProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
    this.appInfoProvider = appInfoProvider;
  }

  public static GroupFactory create(
      RepositoryModule module,
      Provider<kotlinx.coroutines.CoroutineDispatcher> dispatcherProvider,
      Provider<SweetLifeApi> apiProvider,
      Provider<AppInfo> appInfoProvider) {
    return new GroupFactory(module, dispatcherProvider, apiProvider, appInfoProvider);
  }

  public static AuthStateApi provideGroup(RepositoryModule instance,
      kotlinx.coroutines.CoroutineDispatcher dispatcher, SweetLifeApi api, AppInfo appInfo) {
    // checkNotNullFromProvides turns a null AuthStateApi from the module into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryRepository(dispatcher, api, appInfo));
  }

  @Override
  public AuthStateApi get() {
    // Resolves dispatcher, API and AppInfo in that order on every call.
    return provideGroup(module, dispatcherProvider.get(), apiProvider.get(), appInfoProvider.get());
  }
}
