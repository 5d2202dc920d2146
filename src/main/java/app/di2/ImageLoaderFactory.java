/*
 * Provides an okhttp3.logging.HttpLoggingInterceptor binding by calling the stored NetworkModule
 * on every get. Nothing is cached here, and a null interceptor makes checkNotNullFromProvides
 * throw NullPointerException.
 */
package app.di2;

public final class ImageLoaderFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  private ImageLoaderFactory(NetworkModule module) {
    this.module = module;
  }

  public static ImageLoaderFactory create(NetworkModule module) {
    return new ImageLoaderFactory(module);
  }

  /**
   * Returns the okhttp3.logging.HttpLoggingInterceptor from provideCatalogLoggingInterceptor; the module is its only input.
   */
  public static okhttp3.logging.HttpLoggingInterceptor provideImageLoader(NetworkModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCatalogLoggingInterceptor());
  }

  @Override
  public okhttp3.logging.HttpLoggingInterceptor get() {
    return provideImageLoader(module);
  }
}
