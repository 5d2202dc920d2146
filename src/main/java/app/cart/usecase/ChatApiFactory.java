/*
 * Dagger factory for ObserveCartUseCase: get pulls a CartApi from its one provider and hands it to
 * newInstance, which calls the constructor, so each get returns a new use case.
 */
package app.cart.usecase;

import repository.CartApi;

public final class ChatApiFactory implements dagger.internal.Factory {
	private final dagger.internal.Provider apiProvider;

	private ChatApiFactory(dagger.internal.Provider apiProvider) {
		this.apiProvider = apiProvider;
	}

	public static ChatApiFactory create(dagger.internal.Provider apiProvider) {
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
