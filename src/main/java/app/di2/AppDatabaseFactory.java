/*
 * Supplies an AppDatabase for injection by handing a Context and a SettingsPrefs to
 * DatabaseModule.INSTANCE.provideDatabase. create wraps the two providers in a factory. Each get
 * pulls fresh values from both providers and calls the static provideDatabase, which callers that
 * already hold the inputs can also call directly.
 */
package app.di2;

import android.content.Context;

import gb.cydatra.pro.data.source.database.AppDatabase;
import repository.SettingsPrefs;

public final class AppDatabaseFactory implements dagger.internal.Factory {
  private final dagger.internal.Provider contextProvider;

  private final dagger.internal.Provider settingsPrefsProvider;

  private AppDatabaseFactory(dagger.internal.Provider contextProvider, dagger.internal.Provider settingsPrefsProvider) {
    this.contextProvider = contextProvider;
    this.settingsPrefsProvider = settingsPrefsProvider;
  }

  public static AppDatabaseFactory create(dagger.internal.Provider contextProvider, dagger.internal.Provider settingsPrefsProvider) {
    return new AppDatabaseFactory(contextProvider, settingsPrefsProvider);
  }

  /**
   * Uses the shared DatabaseModule.INSTANCE instead of a module passed in. If that call returns
   * null, checkNotNullFromProvides throws NullPointerException.
   */
  public static AppDatabase provideDatabase(Context context, SettingsPrefs appPrefs) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDatabase(context, appPrefs));
  }

  @Override
  public AppDatabase get() {
    // Both providers are read on each call; contextProvider must yield a Context and
    // settingsPrefsProvider a SettingsPrefs, or the casts throw.
    return provideDatabase((Context)contextProvider.get(), (SettingsPrefs)settingsPrefsProvider.get());
  }
}
