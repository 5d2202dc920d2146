/*
 * Supplies CreateBelviDorRequestUseCase instances to the dependency injector from three providers.
 * The constructor is private, so of() is the only way to build the factory. get() asks each
 * provider for one value in a fixed order (dispatcher, search-history API, event tracker) and
 * passes them to newInstance(), which just calls the constructor. newInstance() can also be called
 * directly with ready-made arguments.
 */
package app.factory3;

import repository.SearchHistoryApi;

import app.events.tracking.AppEventTracker;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Each get() builds a new CreateBelviDorRequestUseCase from three arguments, and nothing is
 * cached here.
 */
public final class FifthPresenterFactory implements dagger.internal.Factory {
  private final dagger.internal.Provider firstProvider;

  private final dagger.internal.Provider secondProvider;

  private final dagger.internal.Provider thirdProvider;

  private FifthPresenterFactory(dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider,
                                dagger.internal.Provider thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public CreateBelviDorRequestUseCase get() {
    // The providers are raw, so these casts are unchecked at compile time; a provider wired to the
    // wrong type fails here with ClassCastException.
    return newInstance((CoroutineDispatcher) firstProvider.get(), (SearchHistoryApi) secondProvider.get(),
            (AppEventTracker) thirdProvider.get());
  }

  public static FifthPresenterFactory of(
          dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider,
          dagger.internal.Provider thirdProvider) {
    return new FifthPresenterFactory(firstProvider, secondProvider, thirdProvider);
  }

  public static CreateBelviDorRequestUseCase newInstance(CoroutineDispatcher coroutineDispatcher, SearchHistoryApi searchHistoryApi,
                                                          AppEventTracker appEventTracker) {
    return new CreateBelviDorRequestUseCase(coroutineDispatcher, searchHistoryApi, appEventTracker);
  }
}
