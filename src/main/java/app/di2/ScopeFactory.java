package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Db.q_2 from provideDns, which takes no inputs.
 */
public final class ScopeFactory implements Factory<Db.q_2> {
  private final NetworkModule module;

  private ScopeFactory(NetworkModule module) {
    this.module = module;
  }

  public static ScopeFactory create(NetworkModule module) {
    return new ScopeFactory(module);
  }

  /**
   * A null result throws NullPointerException.
   */
  public static Db.q_2 provideScope(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDns());
  }

  @Override
  public Db.q_2 get() {
    return provideScope(module);
  }
}
