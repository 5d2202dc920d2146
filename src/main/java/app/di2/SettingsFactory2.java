package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.api.SweetLifeApi;

/**
 * Supplies SweetLifeApi from provideUserApi using a retrofit2.Retrofit. Two factories in this package supply
 * retrofit2.Retrofit, and this class uses whichever retrofitProvider it is given.
 */
public final class SettingsFactory2 implements Factory<SweetLifeApi> {
  private final NetworkModule module;

  private final Provider<retrofit2.Retrofit> retrofitProvider;

  private SettingsFactory2(NetworkModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static SettingsFactory2 create(NetworkModule module,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    return new SettingsFactory2(module, retrofitProvider);
  }

  /**
   * A null result throws NullPointerException.
   */
  public static SweetLifeApi provideSettings(NetworkModule instance, retrofit2.Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserApi(retrofit));
  }

  @Override
  public SweetLifeApi get() {
    return provideSettings(module, retrofitProvider.get());
  }
}
