/*
 * Offers only a static builder, which asks AppComponent.provideUserTokenStore for a UserTokenStore
 * built from the given UserApi and rejects a null result.
 */
package app.di2;

import app.factory4.UserTokenStore;
import repository.UserApi;

public abstract class SettingsFactory implements dagger.internal.Factory {
  public static UserTokenStore provideSettings(AppComponent module, UserApi client) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUserTokenStore(client));
  }
}
