package app.cart.usecase;

import repository.CartApi;

/**
 * Each get builds a new CartProductCounter from the CartApi provider.
 */
public final class ServiceFactory implements O4.b_2 {
	private final O4.e_2 apiProvider;

	private ServiceFactory(O4.e_2 apiProvider) {
		this.apiProvider = apiProvider;
	}

	public static ServiceFactory create(O4.e_2 apiProvider) {
		return new ServiceFactory(apiProvider);
	}

	public static CartProductCounter newInstance(CartApi api) {
		return new CartProductCounter(api);
	}

	@Override
	public CartProductCounter get() {
		return newInstance((CartApi) apiProvider.get());
	}
}
