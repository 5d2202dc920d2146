package app.factory3;

import repository.SearchHistoryApi;

import fb.I;

/**
 * Each get() builds a new FetchBelviDorByIdUseCas from both arguments, and nothing is cached
 * here.
 */
public final class ThirdPresenterFactory implements O4.b_2 {
  private final O4.e_2 firstProvider;

  private final O4.e_2 secondProvider;

  private ThirdPresenterFactory(O4.e_2 firstProvider, O4.e_2 secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public FetchBelviDorByIdUseCas get() {
    // The argument order in of() matters, because swapped arguments fail here with a
    // ClassCastException.
    return newInstance((I) firstProvider.get(), (SearchHistoryApi) secondProvider.get());
  }

  public static ThirdPresenterFactory of(
          O4.e_2 firstProvider, O4.e_2 secondProvider) {
    return new ThirdPresenterFactory(firstProvider, secondProvider);
  }

  public static FetchBelviDorByIdUseCas newInstance(I coroutineDispatcher, SearchHistoryApi searchHistoryApi) {
    return new FetchBelviDorByIdUseCas(coroutineDispatcher, searchHistoryApi);
  }
}
