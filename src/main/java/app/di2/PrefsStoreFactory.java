/*
 * Supplies TokenStorage by passing SharedPreferences to NetworkModule.provideConfigRepository.
 * PreferencesFactory supplies that SharedPreferences type, and get resolves it and then calls the
 * static providePrefsStore.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.content.SharedPreferences;
import repository.TokenStorage;

public final class PrefsStoreFactory implements Factory<TokenStorage> {
  private final NetworkModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private PrefsStoreFactory(NetworkModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static PrefsStoreFactory create(NetworkModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PrefsStoreFactory(module, sharedPreferencesProvider);
  }

  public static TokenStorage providePrefsStore(NetworkModule instance,
      SharedPreferences sharedPreferences) {
    // A null TokenStorage from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigRepository(sharedPreferences));
  }

  @Override
  public TokenStorage get() {
    // The SharedPreferences are resolved again on each call.
    return providePrefsStore(module, sharedPreferencesProvider.get());
  }
}
