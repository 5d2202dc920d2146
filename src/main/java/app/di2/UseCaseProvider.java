package app.di2;

import app.api.WialonApi;

/**
 * Supplies WialonApi from NetworkModule.provideWialonApi, combining a Db.z_2 and an ac.a_2.
 */
public final class UseCaseProvider implements O4.b_2 {
  private final NetworkModule module;

  private final O4.e_2 repositoryProvider;

  private final O4.e_2 mapperProvider;

  private UseCaseProvider(NetworkModule module, O4.e_2 repositoryProvider,
      O4.e_2 mapperProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  public static UseCaseProvider create(NetworkModule module,
      O4.e_2 repositoryProvider,
      O4.e_2 mapperProvider) {
    return new UseCaseProvider(module, repositoryProvider, mapperProvider);
  }

  public static WialonApi provideUseCase(NetworkModule instance, Db.z_2 repository,
      ac.a_2 paginationMapper) {
    return (WialonApi) O4.d_2.d(instance.provideWialonApi(repository, paginationMapper));
  }

  @Override
  public WialonApi get() {
    // Both providers are read again on every get(), and the module is called each time.
    return provideUseCase(module, (Db.z_2) repositoryProvider.get(), (ac.a_2) mapperProvider.get());
  }
}
