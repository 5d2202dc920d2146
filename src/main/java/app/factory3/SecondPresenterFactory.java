package app.factory3;

import repository.SearchHistoryApi;

import fb.I;

/**
 * Each get() builds a new DeleteBelviDorUseCas from both arguments, and nothing is cached here.
 */
public final class SecondPresenterFactory implements O4.b_2 {
  private final O4.e_2 firstProvider;

  private final O4.e_2 secondProvider;

  private SecondPresenterFactory(O4.e_2 firstProvider, O4.e_2 secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public DeleteBelviDorUseCas get() {
    // The casts are checked only when get() runs, so a wrong order in of() surfaces here.
    return newInstance((I) firstProvider.get(), (SearchHistoryApi) secondProvider.get());
  }

  public static SecondPresenterFactory of(
          O4.e_2 firstProvider, O4.e_2 secondProvider) {
    return new SecondPresenterFactory(firstProvider, secondProvider);
  }

  public static DeleteBelviDorUseCas newInstance(I coroutineDispatcher, SearchHistoryApi searchHistoryApi) {
    return new DeleteBelviDorUseCas(coroutineDispatcher, searchHistoryApi);
  }
}
