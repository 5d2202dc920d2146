package app.di2;

import android.content.Context;

import gb.cydatra.pro.data.source.database.AppDatabase;
import repository.SettingsPrefs;

/**
 * Holds no module instance, unlike most factories here; it calls the DatabaseModule.INSTANCE
 * singleton directly.
 */
public final class AppDatabaseFactory implements O4.b_2 {
  private final O4.e_2 contextProvider;

  private final O4.e_2 configProvider;

  private AppDatabaseFactory(O4.e_2 contextProvider, O4.e_2 configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  public static AppDatabaseFactory create(O4.e_2 contextProvider, O4.e_2 configProvider) {
    return new AppDatabaseFactory(contextProvider, configProvider);
  }

  public static AppDatabase provideDatabase(Context context, SettingsPrefs appPrefs) {
    return O4.d_2.d(DatabaseModule.INSTANCE.provideDatabase(context, appPrefs));
  }

  @Override
  public AppDatabase get() {
    // Both providers are read on each call; contextProvider must yield a Context and
    // configProvider a SettingsPrefs, or the casts throw.
    return provideDatabase((Context)contextProvider.get(), (SettingsPrefs)configProvider.get());
  }
}
