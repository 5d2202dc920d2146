package app.di2;

import app.factory4.UserTokenStore;
import repository.UserApi;

public abstract class SettingsFactory implements O4.b_2 {
  /**
   * Hands the UserApi straight to module.provideUserTokenStore without change.
   */
  public static UserTokenStore provideSettings(AppComponent module, UserApi client) {
    return O4.d_2.d(module.provideUserTokenStore(client));
  }
}
