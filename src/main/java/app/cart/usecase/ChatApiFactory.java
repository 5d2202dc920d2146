package app.cart.usecase;

import repository.CartApi;

/**
 * Each get wraps the single CartApi provider's current value in a new ObserveCartUseCase.
 */
public final class ChatApiFactory implements O4.b_2 {
	private final O4.e_2 apiProvider;

	private ChatApiFactory(O4.e_2 apiProvider) {
		this.apiProvider = apiProvider;
	}

	public static ChatApiFactory create(O4.e_2 apiProvider) {
		return new ChatApiFactory(apiProvider);
	}

	public static ObserveCartUseCase newInstance(CartApi cartApi) {
		return new ObserveCartUseCase(cartApi);
	}

	@Override
	public ObserveCartUseCase get() {
		return newInstance((CartApi) apiProvider.get());
	}
}
