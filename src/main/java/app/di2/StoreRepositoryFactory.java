/*
 * Supplies the EventApi binding with no providers. Each get calls
 * RepositoryModule.provideStoreRepository, which constructs a new EventRepositoryImpl, and
 * checkNotNullFromProvides rejects a null result.
 */
package app.di2;

import repository.EventApi;

public final class StoreRepositoryFactory implements dagger.internal.Factory {
  private final RepositoryModule module;

  private StoreRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  public static StoreRepositoryFactory create(RepositoryModule module) {
    return new StoreRepositoryFactory(module);
  }

  public static EventApi provideStoreRepository(RepositoryModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideStoreRepository());
  }

  @Override
  public EventApi get() {
    return provideStoreRepository(module);
  }
}
