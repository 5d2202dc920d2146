/*
 * Supplies DeleteBelviDorUseCase instances to the dependency injector. of() wraps a dispatcher
 * provider and a search-history API provider, and get() asks each for one value per call and
 * passes them, in that order, to newInstance(), which calls the constructor.
 */
package app.factory3;

import repository.SearchHistoryApi;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Each get() builds a new DeleteBelviDorUseCase from both arguments, and nothing is cached here.
 */
public final class SecondPresenterFactory implements dagger.internal.Factory {
  private final dagger.internal.Provider firstProvider;

  private final dagger.internal.Provider secondProvider;

  private SecondPresenterFactory(dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public DeleteBelviDorUseCase get() {
    // Argument order follows the providers given to of(): swapping them still compiles but fails
    // at these casts with ClassCastException.
    return newInstance((CoroutineDispatcher) firstProvider.get(), (SearchHistoryApi) secondProvider.get());
  }

  public static SecondPresenterFactory of(
          dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider) {
    return new SecondPresenterFactory(firstProvider, secondProvider);
  }

  public static DeleteBelviDorUseCase newInstance(CoroutineDispatcher coroutineDispatcher, SearchHistoryApi searchHistoryApi) {
    return new DeleteBelviDorUseCase(coroutineDispatcher, searchHistoryApi);
  }
}
