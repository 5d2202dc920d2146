/*
 * Supplies AppInfo by passing an Android Context and SettingsPrefs to
 * RepositoryModule.provideLocationRepository. Several repository factories here take AppInfo as an
 * input. get resolves both providers and then calls the static provideSessionStore.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.content.Context;
import repository.AppInfo;
import repository.SettingsPrefs;

public final class SessionStoreFactory implements Factory<AppInfo> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsPrefs> settingsPrefsProvider;

  private SessionStoreFactory(RepositoryModule module, Provider<Context> contextProvider,
      Provider<SettingsPrefs> settingsPrefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsPrefsProvider = settingsPrefsProvider;
  }

  public static SessionStoreFactory create(RepositoryModule module,
      Provider<Context> contextProvider, Provider<SettingsPrefs> settingsPrefsProvider) {
    return new SessionStoreFactory(module, contextProvider, settingsPrefsProvider);
  }

  public static AppInfo provideSessionStore(RepositoryModule instance, Context context,
      SettingsPrefs prefs) {
    // A null AppInfo from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationRepository(context, prefs));
  }

  @Override
  public AppInfo get() {
    // Context is resolved before SettingsPrefs on each call.
    return provideSessionStore(module, contextProvider.get(), settingsPrefsProvider.get());
  }
}
