/*
 * Dagger factory for SetCartItemCountUseCase: create stores one provider for the CartApi and one
 * for the dispatcher, and each get call reads both and builds a new use case through newInstance.
 */
package app.cart.usecase;

import repository.CartApi;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ChatRepositoryFactory implements dagger.internal.Factory {
	private final dagger.internal.Provider repositoryProvider;

	private final dagger.internal.Provider contextProvider;

	private ChatRepositoryFactory(dagger.internal.Provider repositoryProvider, dagger.internal.Provider contextProvider) {
		this.repositoryProvider = repositoryProvider;
		this.contextProvider = contextProvider;
	}

	public static ChatRepositoryFactory create(dagger.internal.Provider repositoryProvider,
			dagger.internal.Provider contextProvider) {
		return new ChatRepositoryFactory(repositoryProvider, contextProvider);
	}

	/**
	 * The order is CartApi then CoroutineDispatcher, which must match the provider order passed to create.
	 */
	public static SetCartItemCountUseCase newInstance(CartApi repository,
			CoroutineDispatcher context) {
		return new SetCartItemCountUseCase(repository, context);
	}

	@Override
	public SetCartItemCountUseCase get() {
		// Nothing is checked at create time, so a swapped pair of providers fails only here, with
		// ClassCastException from the cast.
		return newInstance(
				(CartApi) repositoryProvider.get(),
				(CoroutineDispatcher) contextProvider.get()
		);
	}
}
