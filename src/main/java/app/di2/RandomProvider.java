package app.di2;

import java.util.Random;

/**
 * Supplies Random from RepositoryModule.provideRandom. It has no dependencies, and each get()
 * calls the module again.
 */
public final class RandomProvider implements O4.b_2 {
  private final RepositoryModule module;

  private RandomProvider(RepositoryModule module) {
    this.module = module;
  }

  public static RandomProvider create(RepositoryModule module) {
    return new RandomProvider(module);
  }

  public static Random provideRandom(RepositoryModule instance) {
    return (Random) O4.d_2.d(instance.provideRandom());
  }

  @Override
  public Random get() {
    return provideRandom(module);
  }
}
