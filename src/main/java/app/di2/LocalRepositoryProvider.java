package app.di2;

/**
 * Supplies a Db.z_2 from NetworkModule.provideWialonOkHttpClient. RepositoryProvider yields the
 * same type from a different module method.
 */
public final class LocalRepositoryProvider implements O4.b_2 {
  private final NetworkModule module;

  private final O4.e_2 queryProvider;

  private final O4.e_2 cacheProvider;

  private LocalRepositoryProvider(NetworkModule module, O4.e_2 queryProvider,
      O4.e_2 cacheProvider) {
    this.module = module;
    this.queryProvider = queryProvider;
    this.cacheProvider = cacheProvider;
  }

  public static LocalRepositoryProvider create(NetworkModule module,
      O4.e_2 queryProvider, O4.e_2 cacheProvider) {
    return new LocalRepositoryProvider(module, queryProvider, cacheProvider);
  }

  public static Db.z_2 provideLocalRepository(NetworkModule instance, Db.q_2 repository,
      Qb.a_2 loggingInterceptor) {
    return (Db.z_2) O4.d_2.d(instance.provideWialonOkHttpClient(repository, loggingInterceptor));
  }

  @Override
  public Db.z_2 get() {
    // queryProvider must yield Db.q_2 and cacheProvider Qb.a_2.
    return provideLocalRepository(module, (Db.q_2) queryProvider.get(), (Qb.a_2) cacheProvider.get());
  }
}
