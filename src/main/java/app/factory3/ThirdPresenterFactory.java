/*
 * Supplies FetchBelviDorByIdUseCase instances to the dependency injector. of() wraps a dispatcher
 * provider and a search-history API provider, and get() asks each for one value per call and
 * passes them, in that order, to newInstance(), which calls the constructor.
 */
package app.factory3;

import repository.SearchHistoryApi;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Each get() builds a new FetchBelviDorByIdUseCase from both arguments, and nothing is cached
 * here.
 */
public final class ThirdPresenterFactory implements dagger.internal.Factory {
  private final dagger.internal.Provider firstProvider;

  private final dagger.internal.Provider secondProvider;

  private ThirdPresenterFactory(dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public FetchBelviDorByIdUseCase get() {
    // Each call asks both providers again, so whether two results share dependencies depends on
    // how those providers are scoped.
    return newInstance((CoroutineDispatcher) firstProvider.get(), (SearchHistoryApi) secondProvider.get());
  }

  public static ThirdPresenterFactory of(
          dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider) {
    return new ThirdPresenterFactory(firstProvider, secondProvider);
  }

  public static FetchBelviDorByIdUseCase newInstance(CoroutineDispatcher coroutineDispatcher, SearchHistoryApi searchHistoryApi) {
    return new FetchBelviDorByIdUseCase(coroutineDispatcher, searchHistoryApi);
  }
}
