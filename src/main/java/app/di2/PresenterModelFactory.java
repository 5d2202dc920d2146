package app.di2;

import repository.UserApi;
import usecase.GetUserInfoUseCase;

/**
 * Builds a GetUserInfoUseCase from the module and the UserApi that provider yields, read again on
 * every get call.
 */
public final class PresenterModelFactory implements O4.b_2 {
  private final AppComponent module;

  private final O4.e_2 provider;

  private PresenterModelFactory(AppComponent module, O4.e_2 provider) {
    this.module = module;
    this.provider = provider;
  }

  public static PresenterModelFactory create(AppComponent module, O4.e_2 provider) {
    return new PresenterModelFactory(module, provider);
  }

  /**
   * Static, so callers can build the use case without a factory instance; the result passes
   * through O4.d_2.d before return.
   */
  public static GetUserInfoUseCase provideModel(AppComponent instance, UserApi userApi) {
    return O4.d_2.d(instance.provideGetUserInfoUseCase(userApi));
  }

  @Override
  public GetUserInfoUseCase get() {
    return provideModel(module, (UserApi)provider.get());
  }
}
