/*
 * Builds the okhttp3.Interceptor binding from NetworkModule.provideAuthHeaderInterceptor and a
 * TokenStorage taken from a provider. create stores both without reading the provider. Each get
 * reads it again, so the module receives whatever TokenStorage the provider yields at that moment.
 */
package app.di2;

import repository.TokenStorage;

public final class ShippingCalculatorFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  private final dagger.internal.Provider tokenStorageProvider;

  private ShippingCalculatorFactory(NetworkModule module, dagger.internal.Provider tokenStorageProvider) {
    this.module = module;
    this.tokenStorageProvider = tokenStorageProvider;
  }

  public static ShippingCalculatorFactory create(NetworkModule module,
      dagger.internal.Provider tokenStorageProvider) {
    return new ShippingCalculatorFactory(module, tokenStorageProvider);
  }

  /**
   * Returns the okhttp3.Interceptor from provideAuthHeaderInterceptor; the TokenStorage comes from
   * tokenStorageProvider and is cast on every get, so another type throws.
   */
  public static okhttp3.Interceptor provideShippingCalculator(NetworkModule instance,
      TokenStorage tokenStorage) {
    // checkNotNullFromProvides throws NullPointerException if the module returns a null
    // interceptor.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAuthHeaderInterceptor(tokenStorage));
  }

  @Override
  public okhttp3.Interceptor get() {
    return provideShippingCalculator(module, (TokenStorage)tokenStorageProvider.get());
  }
}
