/*
 * Supplies the java.util.Random from RepositoryModule.provideRandom, which takes no inputs. Every
 * get() calls the module again, and a null result throws NullPointerException.
 */
package app.di2;

import java.util.Random;

public final class RandomProvider implements dagger.internal.Factory {
  private final RepositoryModule module;

  private RandomProvider(RepositoryModule module) {
    this.module = module;
  }

  public static RandomProvider create(RepositoryModule module) {
    return new RandomProvider(module);
  }

  public static Random provideRandom(RepositoryModule instance) {
    return (Random) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRandom());
  }

  @Override
  public Random get() {
    return provideRandom(module);
  }
}
