/*
 * Builds ConfigRepository objects for Dagger's Factory contract. get() takes a SharedPreferences
 * from the held provider on each call and passes it to newInstance, so no repository is cached
 * between calls. create wraps a provider in a new factory.
 */
package gb.cydatra.pro.model.repository;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRepository_Factory implements Factory<ConfigRepository> {
  private final Provider<SharedPreferences> sharedProvider;

  public ConfigRepository_Factory(Provider<SharedPreferences> sharedProvider) {
    this.sharedProvider = sharedProvider;
  }

  @Override
  public ConfigRepository get() {
    return newInstance(sharedProvider.get());
  }

  public static ConfigRepository_Factory create(Provider<SharedPreferences> sharedProvider) {
    return new ConfigRepository_Factory(sharedProvider);
  }

  public static ConfigRepository newInstance(SharedPreferences shared) {
    return new ConfigRepository(shared);
  }
}
