package app.di2;

public final class ImageLoaderFactory implements O4.b_2 {
  private final NetworkModule module;

  private ImageLoaderFactory(NetworkModule module) {
    this.module = module;
  }

  public static ImageLoaderFactory create(NetworkModule module) {
    return new ImageLoaderFactory(module);
  }

  /**
   * Returns the Qb.a_2 from provideCatalogLoggingInterceptor; the module is its only input.
   */
  public static Qb.a_2 provideImageLoader(NetworkModule instance) {
    return O4.d_2.d(instance.provideCatalogLoggingInterceptor());
  }

  @Override
  public Qb.a_2 get() {
    return provideImageLoader(module);
  }
}
