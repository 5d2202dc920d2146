package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Qb.a_2 from provideHttpLoggingInterceptor. SearchRepositoryFactory2 takes this type as
 * its last input.
 */
public final class TransactionFactory implements Factory<Qb.a_2> {
  private final NetworkModule module;

  private TransactionFactory(NetworkModule module) {
    this.module = module;
  }

  public static TransactionFactory create(NetworkModule module) {
    return new TransactionFactory(module);
  }

  /**
   * A null result throws NullPointerException.
   */
  public static Qb.a_2 provideTransaction(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpLoggingInterceptor());
  }

  @Override
  public Qb.a_2 get() {
    return provideTransaction(module);
  }
}
