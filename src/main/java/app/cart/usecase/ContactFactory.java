package app.cart.usecase;

import repository.CartApi;

import fb.I;

public final class ContactFactory implements O4.b_2 {
	private final O4.e_2 firstProvider;

	private final O4.e_2 secondProvider;

	private ContactFactory(O4.e_2 firstProvider, O4.e_2 secondProvider) {
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
	}

	public static ContactFactory create(O4.e_2 firstProvider, O4.e_2 secondProvider) {
		return new ContactFactory(firstProvider, secondProvider);
	}

	public static SetCartUseCase newInstance(I first, CartApi second) {
		return new SetCartUseCase(first, second);
	}

	@Override
	public SetCartUseCase get() {
		return newInstance(
				(I) firstProvider.get(),
				(CartApi) secondProvider.get()
		);
	}
}
