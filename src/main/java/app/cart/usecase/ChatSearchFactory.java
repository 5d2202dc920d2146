package app.cart.usecase;

import repository.CartApi;

import fb.I;

public final class ChatSearchFactory implements O4.b_2 {
	private final O4.e_2 firstProvider;

	private final O4.e_2 secondProvider;

	private ChatSearchFactory(O4.e_2 firstProvider, O4.e_2 secondProvider) {
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
	}

	public static ChatSearchFactory create(O4.e_2 firstProvider, O4.e_2 secondProvider) {
		return new ChatSearchFactory(firstProvider, secondProvider);
	}

	public static RemoveCartItemsUseCase newInstance(I first,
			CartApi second) {
		return new RemoveCartItemsUseCase(first, second);
	}

	@Override
	public RemoveCartItemsUseCase get() {
		return newInstance(
				(I) firstProvider.get(),
				(CartApi) secondProvider.get()
		);
	}
}
