package app.di2;

import repository.TokenStorage;

public final class ShippingCalculatorFactory implements O4.b_2 {
  private final NetworkModule module;

  private final O4.e_2 settingsProvider;

  private ShippingCalculatorFactory(NetworkModule module, O4.e_2 settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  public static ShippingCalculatorFactory create(NetworkModule module,
      O4.e_2 settingsProvider) {
    return new ShippingCalculatorFactory(module, settingsProvider);
  }

  /**
   * Returns the Db.w_2 from provideAuthHeaderInterceptor; the TokenStorage comes from
   * settingsProvider and is cast on every get, so another type throws.
   */
  public static Db.w_2 provideShippingCalculator(NetworkModule instance,
      TokenStorage settingsRepository) {
    return O4.d_2.d(instance.provideAuthHeaderInterceptor(settingsRepository));
  }

  @Override
  public Db.w_2 get() {
    return provideShippingCalculator(module, (TokenStorage)settingsProvider.get());
  }
}
