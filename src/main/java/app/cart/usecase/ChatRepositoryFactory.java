package app.cart.usecase;

import repository.CartApi;

import fb.I;

/**
 * Each get builds a new SetCartItemCountUseCase and reads both providers again.
 */
public final class ChatRepositoryFactory implements O4.b_2 {
	private final O4.e_2 repositoryProvider;

	private final O4.e_2 contextProvider;

	private ChatRepositoryFactory(O4.e_2 repositoryProvider, O4.e_2 contextProvider) {
		this.repositoryProvider = repositoryProvider;
		this.contextProvider = contextProvider;
	}

	public static ChatRepositoryFactory create(O4.e_2 repositoryProvider,
			O4.e_2 contextProvider) {
		return new ChatRepositoryFactory(repositoryProvider, contextProvider);
	}

	/**
	 * The order is CartApi then I, which must match the provider order passed to create.
	 */
	public static SetCartItemCountUseCase newInstance(CartApi repository,
			I context) {
		return new SetCartItemCountUseCase(repository, context);
	}

	@Override
	public SetCartItemCountUseCase get() {
		return newInstance(
				(CartApi) repositoryProvider.get(),
				(I) contextProvider.get()
		);
	}
}
