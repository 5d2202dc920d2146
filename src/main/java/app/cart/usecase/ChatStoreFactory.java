/*
 * Dagger factory for FetchCartUseCase, which needs a dispatcher, the CartApi and a
 * DemoShopCheckUseCase. create keeps the three providers, and each get call reads them in order
 * and constructs a new use case through newInstance, so nothing is cached here.
 */
package app.cart.usecase;

import repository.CartApi;
import app.shop2.DemoShopCheckUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ChatStoreFactory implements dagger.internal.Factory {
	private final dagger.internal.Provider firstProvider;

	private final dagger.internal.Provider secondProvider;

	private final dagger.internal.Provider thirdProvider;

	private ChatStoreFactory(dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider,
			dagger.internal.Provider thirdProvider) {
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
		this.thirdProvider = thirdProvider;
	}

	public static ChatStoreFactory create(dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider,
			dagger.internal.Provider thirdProvider) {
		return new ChatStoreFactory(firstProvider, secondProvider, thirdProvider);
	}

	/**
	 * The order CoroutineDispatcher, CartApi, DemoShopCheckUseCase must match the providers given to create.
	 */
	public static FetchCartUseCase newInstance(CoroutineDispatcher first, CartApi second,
			DemoShopCheckUseCase third) {
		return new FetchCartUseCase(first, second, third);
	}

	@Override
	public FetchCartUseCase get() {
		// Java evaluates the arguments left to right, so if an earlier cast fails, the later
		// providers are never asked.
		return newInstance(
				(CoroutineDispatcher) firstProvider.get(),
				(CartApi) secondProvider.get(),
				(DemoShopCheckUseCase) thirdProvider.get()
		);
	}
}
