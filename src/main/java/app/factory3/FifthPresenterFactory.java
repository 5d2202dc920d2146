package app.factory3;

import repository.SearchHistoryApi;

import app.events.tracking.AppEventTracker;

import fb.I;

/**
 * Each get() builds a new CreateBelviDorRequestUseCas from three arguments, and nothing is
 * cached here.
 */
public final class FifthPresenterFactory implements O4.b_2 {
  private final O4.e_2 firstProvider;

  private final O4.e_2 secondProvider;

  private final O4.e_2 thirdProvider;

  private FifthPresenterFactory(O4.e_2 firstProvider, O4.e_2 secondProvider,
                                O4.e_2 thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public CreateBelviDorRequestUseCas get() {
    // The order must match of(): dispatcher, then SearchHistoryApi, then AppEventTracker. Any swap
    // fails here with a ClassCastException, not at construction.
    return newInstance((I) firstProvider.get(), (SearchHistoryApi) secondProvider.get(),
            (AppEventTracker) thirdProvider.get());
  }

  public static FifthPresenterFactory of(
          O4.e_2 firstProvider, O4.e_2 secondProvider,
          O4.e_2 thirdProvider) {
    return new FifthPresenterFactory(firstProvider, secondProvider, thirdProvider);
  }

  public static CreateBelviDorRequestUseCas newInstance(I coroutineDispatcher, SearchHistoryApi searchHistoryApi,
                                                          AppEventTracker appEventTracker) {
    return new CreateBelviDorRequestUseCas(coroutineDispatcher, searchHistoryApi, appEventTracker);
  }
}
