package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.api.MainApi;

/**
 * Supplies MainApi from provideUserApi using a Yb.y_2. Two factories in this package supply
 * Yb.y_2, and this class uses whichever retrofitProvider it is given.
 */
public final class SettingsFactory2 implements Factory<MainApi> {
  private final NetworkModule module;

  private final Provider<Yb.y_2> retrofitProvider;

  private SettingsFactory2(NetworkModule module, Provider<Yb.y_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static SettingsFactory2 create(NetworkModule module,
      Provider<Yb.y_2> retrofitProvider) {
    return new SettingsFactory2(module, retrofitProvider);
  }

  /**
   * A null result throws NullPointerException.
   */
  public static MainApi provideSettings(NetworkModule instance, Yb.y_2 retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserApi(retrofit));
  }

  @Override
  public MainApi get() {
    return provideSettings(module, retrofitProvider.get());
  }
}
