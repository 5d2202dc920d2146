/*
 * Dagger factory for SetCartUseCase: each get reads a dispatcher, then a CartApi, from its two
 * providers and returns a new use case built by newInstance.
 */
package app.cart.usecase;

import repository.CartApi;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ContactFactory implements dagger.internal.Factory {
	private final dagger.internal.Provider firstProvider;

	private final dagger.internal.Provider secondProvider;

	private ContactFactory(dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider) {
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
	}

	public static ContactFactory create(dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider) {
		return new ContactFactory(firstProvider, secondProvider);
	}

	/**
	 * The dispatcher comes first here, as in ChatSearchFactory, and the provider order given to
	 * create must follow it.
	 */
	public static SetCartUseCase newInstance(CoroutineDispatcher first, CartApi second) {
		return new SetCartUseCase(first, second);
	}

	@Override
	public SetCartUseCase get() {
		return newInstance(
				(CoroutineDispatcher) firstProvider.get(),
				(CartApi) secondProvider.get()
		);
	}
}
