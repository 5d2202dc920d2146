package app.factory3;

import fb.I;

import app.shop2.GetShopUseCase;

/**
 * Each get() builds a new IsBelviDorAvailableUseCas, and its second dependency is GetShopUseCase
 * rather than SearchHistoryApi.
 */
public final class FourthPresenterFactory implements O4.b_2 {
  private final O4.e_2 firstProvider;

  private final O4.e_2 secondProvider;

  private FourthPresenterFactory(O4.e_2 firstProvider, O4.e_2 secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public IsBelviDorAvailableUseCas get() {
    // The casts are checked only when get() runs, so a wrong order in of() surfaces here.
    return newInstance((I) firstProvider.get(), (GetShopUseCase) secondProvider.get());
  }

  public static FourthPresenterFactory of(
          O4.e_2 firstProvider, O4.e_2 secondProvider) {
    return new FourthPresenterFactory(firstProvider, secondProvider);
  }

  public static IsBelviDorAvailableUseCas newInstance(I coroutineDispatcher, GetShopUseCase getShopUseCase) {
    return new IsBelviDorAvailableUseCas(coroutineDispatcher, getShopUseCase);
  }
}
