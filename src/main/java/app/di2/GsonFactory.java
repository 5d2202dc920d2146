package app.di2;

import com.google.gson.Gson;

public final class GsonFactory implements O4.b_2 {
  private final NetworkModule module;

  private GsonFactory(NetworkModule module) {
    this.module = module;
  }

  public static GsonFactory create(NetworkModule module) {
    return new GsonFactory(module);
  }

  /**
   * Takes no inputs; every get call asks provideCatalogGson again.
   */
  public static Gson provideGson(NetworkModule instance) {
    return O4.d_2.d(instance.provideCatalogGson());
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }
}
