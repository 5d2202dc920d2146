package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies Db.z_2 from provideOkHttpClient with only a Db.q_2 input. SearchRepositoryFactory2
 * builds the same type with interceptors as well.
 */
public final class DetailRepositoryFactory implements Factory<Db.z_2> {
  private final NetworkModule module;

  private final Provider<Db.q_2> dnsProvider;

  private DetailRepositoryFactory(NetworkModule module, Provider<Db.q_2> dnsProvider) {
    this.module = module;
    this.dnsProvider = dnsProvider;
  }

  public static DetailRepositoryFactory create(NetworkModule module, Provider<Db.q_2> dnsProvider) {
    return new DetailRepositoryFactory(module, dnsProvider);
  }

  /**
   * A null result throws NullPointerException.
   */
  public static Db.z_2 provideDetailRepository(NetworkModule instance, Db.q_2 dns) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(dns));
  }

  @Override
  public Db.z_2 get() {
    return provideDetailRepository(module, dnsProvider.get());
  }
}
