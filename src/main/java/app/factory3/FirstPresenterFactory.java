/*
 * Supplies FetchBelviDorUseCase instances to the dependency injector. of() wraps a dispatcher
 * provider and a search-history API provider, and get() asks each for one value per call and
 * passes them, in that order, to newInstance(), which calls the constructor.
 */
package app.factory3;

import repository.SearchHistoryApi;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Each get() builds a new FetchBelviDorUseCase from both arguments, and nothing is cached here.
 */
public final class FirstPresenterFactory implements dagger.internal.Factory {
  private final dagger.internal.Provider firstProvider;

  private final dagger.internal.Provider secondProvider;

  private FirstPresenterFactory(dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public FetchBelviDorUseCase get() {
    // The providers are raw, so a wrongly wired one fails only at this cast, with
    // ClassCastException.
    return newInstance((CoroutineDispatcher) firstProvider.get(), (SearchHistoryApi) secondProvider.get());
  }

  public static FirstPresenterFactory of(
          dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider) {
    return new FirstPresenterFactory(firstProvider, secondProvider);
  }

  public static FetchBelviDorUseCase newInstance(CoroutineDispatcher coroutineDispatcher, SearchHistoryApi searchHistoryApi) {
    return new FetchBelviDorUseCase(coroutineDispatcher, searchHistoryApi);
  }
}
