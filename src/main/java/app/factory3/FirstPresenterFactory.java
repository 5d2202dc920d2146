package app.factory3;

import repository.SearchHistoryApi;

import fb.I;

/**
 * Each get() builds a new FetchBelviDorUseCasWe from both arguments, and nothing is cached here.
 */
public final class FirstPresenterFactory implements O4.b_2 {
  private final O4.e_2 firstProvider;

  private final O4.e_2 secondProvider;

  private FirstPresenterFactory(O4.e_2 firstProvider, O4.e_2 secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public FetchBelviDorUseCasWe get() {
    // The argument order in of() matters, because swapped arguments fail here with a
    // ClassCastException.
    return newInstance((I) firstProvider.get(), (SearchHistoryApi) secondProvider.get());
  }

  public static FirstPresenterFactory of(
          O4.e_2 firstProvider, O4.e_2 secondProvider) {
    return new FirstPresenterFactory(firstProvider, secondProvider);
  }

  public static FetchBelviDorUseCasWe newInstance(I coroutineDispatcher, SearchHistoryApi searchHistoryApi) {
    return new FetchBelviDorUseCasWe(coroutineDispatcher, searchHistoryApi);
  }
}
