/*
 * Dagger factory for RemoveCartItemsUseCase: get reads a dispatcher from the first provider and a
 * CartApi from the second, then builds a new instance through newInstance.
 */
package app.cart.usecase;

import repository.CartApi;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ChatSearchFactory implements dagger.internal.Factory {
	private final dagger.internal.Provider firstProvider;

	private final dagger.internal.Provider secondProvider;

	private ChatSearchFactory(dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider) {
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
	}

	public static ChatSearchFactory create(dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider) {
		return new ChatSearchFactory(firstProvider, secondProvider);
	}

	/**
	 * The order is dispatcher then CartApi, the reverse of ChatListFactory, so create must receive
	 * its providers in this same order.
	 */
	public static RemoveCartItemsUseCase newInstance(CoroutineDispatcher first,
			CartApi second) {
		return new RemoveCartItemsUseCase(first, second);
	}

	@Override
	public RemoveCartItemsUseCase get() {
		return newInstance(
				(CoroutineDispatcher) firstProvider.get(),
				(CartApi) secondProvider.get()
		);
	}
}
