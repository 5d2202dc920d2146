/*
 * Dagger factory that builds a GetCartUseCase from a CartApi and a CoroutineDispatcher, read from
 * the two providers in that order on every get call. newInstance is public and static, so the same
 * construction also works without providers.
 */
package app.cart.usecase;

import repository.CartApi;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ChatListFactory implements dagger.internal.Factory {
	private final dagger.internal.Provider firstProvider;

	private final dagger.internal.Provider secondProvider;

	private ChatListFactory(dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider) {
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
	}

	public static ChatListFactory create(dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider) {
		return new ChatListFactory(firstProvider, secondProvider);
	}

	public static GetCartUseCase newInstance(CartApi first, CoroutineDispatcher second) {
		return new GetCartUseCase(first, second);
	}

	@Override
	public GetCartUseCase get() {
		// The providers are raw, so one that yields the wrong type fails only here, with
		// ClassCastException.
		return newInstance(
				(CartApi) firstProvider.get(),
				(CoroutineDispatcher) secondProvider.get()
		);
	}
}
