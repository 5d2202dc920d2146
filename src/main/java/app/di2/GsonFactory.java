/*
 * Provides the Gson binding by calling NetworkModule.provideCatalogGson on every get. Nothing is
 * cached here, and a null result throws NullPointerException through checkNotNullFromProvides.
 */
package app.di2;

import com.google.gson.Gson;

public final class GsonFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  private GsonFactory(NetworkModule module) {
    this.module = module;
  }

  public static GsonFactory create(NetworkModule module) {
    return new GsonFactory(module);
  }

  public static Gson provideGson(NetworkModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCatalogGson());
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }
}
