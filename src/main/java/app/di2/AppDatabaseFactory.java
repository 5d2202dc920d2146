package app.di2;

import android.content.Context;

import gb.cydatra.pro.data.source.database.AppDatabase;
import repository.SettingsPrefs;

/**
 * Holds no module instance, unlike most factories here; it calls the DatabaseModule.INSTANCE
 * singleton directly.
 */
public final class AppDatabaseFactory implements dagger.internal.Factory {
  private final dagger.internal.Provider contextProvider;

  private final dagger.internal.Provider configProvider;

  private AppDatabaseFactory(dagger.internal.Provider contextProvider, dagger.internal.Provider configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  public static AppDatabaseFactory create(dagger.internal.Provider contextProvider, dagger.internal.Provider configProvider) {
    return new AppDatabaseFactory(contextProvider, configProvider);
  }

  public static AppDatabase provideDatabase(Context context, SettingsPrefs appPrefs) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDatabase(context, appPrefs));
  }

  @Override
  public AppDatabase get() {
    // Both providers are read on each call; contextProvider must yield a Context and
    // configProvider a SettingsPrefs, or the casts throw.
    return provideDatabase((Context)contextProvider.get(), (SettingsPrefs)configProvider.get());
  }
}
