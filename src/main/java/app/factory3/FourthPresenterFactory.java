/*
 * Supplies IsBelviDorAvailableUseCase instances to the dependency injector. of() wraps a
 * dispatcher provider and a shop use-case provider, and get() asks each for one value per call and
 * passes them to newInstance(), which calls the constructor.
 */
package app.factory3;

import kotlinx.coroutines.CoroutineDispatcher;

import app.shop2.GetShopUseCase;

/**
 * Each get() builds a new IsBelviDorAvailableUseCase, and its second dependency is GetShopUseCase
 * rather than SearchHistoryApi.
 */
public final class FourthPresenterFactory implements dagger.internal.Factory {
  private final dagger.internal.Provider firstProvider;

  private final dagger.internal.Provider secondProvider;

  private FourthPresenterFactory(dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public IsBelviDorAvailableUseCase get() {
    // The second provider must yield a GetShopUseCase; because the provider types are raw, a
    // mismatch surfaces only here, as ClassCastException.
    return newInstance((CoroutineDispatcher) firstProvider.get(), (GetShopUseCase) secondProvider.get());
  }

  public static FourthPresenterFactory of(
          dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider) {
    return new FourthPresenterFactory(firstProvider, secondProvider);
  }

  public static IsBelviDorAvailableUseCase newInstance(CoroutineDispatcher coroutineDispatcher, GetShopUseCase getShopUseCase) {
    return new IsBelviDorAvailableUseCase(coroutineDispatcher, getShopUseCase);
  }
}
