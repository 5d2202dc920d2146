package app.di2;

import repository.TokenStorage;

public final class ShippingCalculatorFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  private final dagger.internal.Provider settingsProvider;

  private ShippingCalculatorFactory(NetworkModule module, dagger.internal.Provider settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  public static ShippingCalculatorFactory create(NetworkModule module,
      dagger.internal.Provider settingsProvider) {
    return new ShippingCalculatorFactory(module, settingsProvider);
  }

  /**
   * Returns the okhttp3.Interceptor from provideAuthHeaderInterceptor; the TokenStorage comes from
   * settingsProvider and is cast on every get, so another type throws.
   */
  public static okhttp3.Interceptor provideShippingCalculator(NetworkModule instance,
      TokenStorage settingsRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAuthHeaderInterceptor(settingsRepository));
  }

  @Override
  public okhttp3.Interceptor get() {
    return provideShippingCalculator(module, (TokenStorage)settingsProvider.get());
  }
}
