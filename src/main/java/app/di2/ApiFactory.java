/*
 * Builds a GsonConverterFactory by passing the Gson from gsonProvider to
 * NetworkModule.provideGsonConverterFactory. get resolves the Gson and then calls the static
 * provideApi, which other code can also call directly with a Gson it already holds.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.google.gson.Gson;

/**
 * Supplies app.gson.GsonConverterFactory from provideGsonConverterFactory, which takes a Gson.
 */
public final class ApiFactory implements Factory<app.gson.GsonConverterFactory> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private ApiFactory(NetworkModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  public static ApiFactory create(NetworkModule module, Provider<Gson> gsonProvider) {
    return new ApiFactory(module, gsonProvider);
  }

  public static app.gson.GsonConverterFactory provideApi(NetworkModule instance, Gson gson) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null converter factory.
    return Preconditions.checkNotNullFromProvides(instance.provideGsonConverterFactory(gson));
  }

  @Override
  public app.gson.GsonConverterFactory get() {
    return provideApi(module, gsonProvider.get());
  }
}
