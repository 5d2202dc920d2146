/*
 * Supplies a Gson from NetworkModule.provideGson, which needs no inputs, and get passes the module
 * to the static provideGson.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.gson.Gson;

public final class GsonFactory2 implements Factory<Gson> {
  private final NetworkModule module;

  private GsonFactory2(NetworkModule module) {
    this.module = module;
  }

  public static GsonFactory2 create(NetworkModule module) {
    return new GsonFactory2(module);
  }

  public static Gson provideGson(NetworkModule instance) {
    // A null Gson from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }
}
