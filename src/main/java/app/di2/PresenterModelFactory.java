/*
 * Provides a GetUserInfoUseCase binding by passing the UserApi from a single provider to
 * AppComponent.provideGetUserInfoUseCase. Each get reads the provider again and casts its value to
 * UserApi, so a provider of another type fails with ClassCastException.
 */
package app.di2;

import repository.UserApi;
import usecase.GetUserInfoUseCase;

public final class PresenterModelFactory implements dagger.internal.Factory {
  private final AppComponent module;

  /**
   * The only dependency, and it must yield a UserApi.
   */
  private final dagger.internal.Provider provider;

  private PresenterModelFactory(AppComponent module, dagger.internal.Provider provider) {
    this.module = module;
    this.provider = provider;
  }

  public static PresenterModelFactory create(AppComponent module, dagger.internal.Provider provider) {
    return new PresenterModelFactory(module, provider);
  }

  /**
   * Static, so callers can build the use case without a factory instance; the result passes
   * through dagger.internal.Preconditions.checkNotNullFromProvides before return.
   */
  public static GetUserInfoUseCase provideModel(AppComponent instance, UserApi userApi) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGetUserInfoUseCase(userApi));
  }

  @Override
  public GetUserInfoUseCase get() {
    return provideModel(module, (UserApi)provider.get());
  }
}
