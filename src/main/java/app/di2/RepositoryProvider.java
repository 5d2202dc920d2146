package app.di2;

/**
 * Supplies a Db.z_2 from NetworkModule.provideMockOkHttpClient with five injected inputs.
 */
public final class RepositoryProvider implements O4.b_2 {
  private final NetworkModule module;

  private final O4.e_2 queryProvider;

  private final O4.e_2 remoteProvider;

  private final O4.e_2 localProvider;

  private final O4.e_2 mapperProvider;

  private final O4.e_2 cacheProvider;

  private RepositoryProvider(NetworkModule module, O4.e_2 queryProvider,
      O4.e_2 remoteProvider, O4.e_2 localProvider,
      O4.e_2 mapperProvider,
      O4.e_2 cacheProvider) {
    this.module = module;
    this.queryProvider = queryProvider;
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
    this.mapperProvider = mapperProvider;
    this.cacheProvider = cacheProvider;
  }

  public static RepositoryProvider create(NetworkModule module,
      O4.e_2 queryProvider, O4.e_2 remoteProvider,
      O4.e_2 localProvider, O4.e_2 mapperProvider,
      O4.e_2 cacheProvider) {
    return new RepositoryProvider(module, queryProvider, remoteProvider, localProvider, mapperProvider, cacheProvider);
  }

  public static Db.z_2 provideRepository(NetworkModule instance, Db.q_2 repository,
      Db.w_2 catalogRepository, Db.w_2 catalogSyncLogger,
      Db.w_2 catalogSyncPolicyResolver, Qb.a_2 catalogSyncMetrics) {
    return (Db.z_2) O4.d_2.d(instance.provideMockOkHttpClient(repository, catalogRepository, catalogSyncLogger, catalogSyncPolicyResolver, catalogSyncMetrics));
  }

  @Override
  public Db.z_2 get() {
    // Three providers all yield Db.w_2, so their order alone decides which becomes
    // catalogRepository, catalogSyncLogger and catalogSyncPolicyResolver; swapping them fails no
    // cast.
    return provideRepository(module, (Db.q_2) queryProvider.get(), (Db.w_2) remoteProvider.get(), (Db.w_2) localProvider.get(), (Db.w_2) mapperProvider.get(), (Qb.a_2) cacheProvider.get());
  }
}
