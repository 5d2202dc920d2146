/*
 * Supplies RatingsPagingSource objects through Dagger's Factory interface from two injected
 * dependencies. get() asks each provider for a value and passes both to newInstance, which calls
 * the constructor directly, and create wraps the providers in a new factory. Nothing is cached, so
 * each get() builds a fresh paging source.
 */
package gb.cydatra.pro.model.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import repositories.CatalogRepository;

import usecase.GetUserInfoUseCase;

public final class RatingsPagingSource_Factory implements Factory<RatingsPagingSource> {
  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  public RatingsPagingSource_Factory(
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
  }

  @Override
  public RatingsPagingSource get() {
    // Providers are read in constructor-argument order: catalog repository first, then the
    // user-info use case.
    return newInstance(catalogRepositoryProvider.get(), getUserInfoUseCaseProvider.get());
  }

  public static RatingsPagingSource_Factory create(
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider) {
    return new RatingsPagingSource_Factory(catalogRepositoryProvider, getUserInfoUseCaseProvider);
  }

  public static RatingsPagingSource newInstance(CatalogRepository catalogRepository,
      GetUserInfoUseCase getUserInfoUseCase) {
    return new RatingsPagingSource(catalogRepository, getUserInfoUseCase);
  }
}
