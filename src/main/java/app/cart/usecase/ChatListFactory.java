package app.cart.usecase;

import repository.CartApi;

import fb.I;

public final class ChatListFactory implements O4.b_2 {
	private final O4.e_2 firstProvider;

	private final O4.e_2 secondProvider;

	private ChatListFactory(O4.e_2 firstProvider, O4.e_2 secondProvider) {
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
	}

	public static ChatListFactory create(O4.e_2 firstProvider, O4.e_2 secondProvider) {
		return new ChatListFactory(firstProvider, secondProvider);
	}

	public static GetCartUseCase newInstance(CartApi first, I second) {
		return new GetCartUseCase(first, second);
	}

	@Override
	public GetCartUseCase get() {
		return newInstance(
				(CartApi) firstProvider.get(),
				(I) secondProvider.get()
		);
	}
}
