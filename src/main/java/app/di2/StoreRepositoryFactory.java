package app.di2;

import repository.EventApi;

public final class StoreRepositoryFactory implements O4.b_2 {
  private final RepositoryModule module;

  private StoreRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  public static StoreRepositoryFactory create(RepositoryModule module) {
    return new StoreRepositoryFactory(module);
  }

  /**
   * provideStoreRepository creates a new EventRepositoryImpl on every call, so each get call
   * yields a separate EventApi.
   */
  public static EventApi provideStoreRepository(RepositoryModule instance) {
    return O4.d_2.d(instance.provideStoreRepository());
  }

  @Override
  public EventApi get() {
    return provideStoreRepository(module);
  }
}
