/*
 * Dagger factory for CartProductCounter: get takes a CartApi from its one provider and passes it
 * to newInstance, producing a new counter on each call.
 */
package app.cart.usecase;

import repository.CartApi;

public final class ServiceFactory implements dagger.internal.Factory {
	private final dagger.internal.Provider apiProvider;

	private ServiceFactory(dagger.internal.Provider apiProvider) {
		this.apiProvider = apiProvider;
	}

	public static ServiceFactory create(dagger.internal.Provider apiProvider) {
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
