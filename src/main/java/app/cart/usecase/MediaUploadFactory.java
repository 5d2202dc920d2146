/*
 * Dagger factory that builds a CartInitializer from a coroutine scope and a FetchCartUseCase. Each
 * get call reads both providers and constructs a new initializer through newInstance, and nothing
 * is cached between calls.
 */
package app.cart.usecase;

import kotlinx.coroutines.CoroutineScope;

/**
 * Produces a CartInitializer; the first provider must yield an CoroutineScope and the second a
 * FetchCartUseCase.
 */
public final class MediaUploadFactory implements dagger.internal.Factory {
	private final dagger.internal.Provider firstProvider;

	private final dagger.internal.Provider secondProvider;

	private MediaUploadFactory(dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider) {
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
	}

	public static MediaUploadFactory create(dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider) {
		return new MediaUploadFactory(firstProvider, secondProvider);
	}

	public static CartInitializer newInstance(CoroutineScope coroutineScope,
			FetchCartUseCase fetchCartUseCase) {
		return new CartInitializer(coroutineScope, fetchCartUseCase);
	}

	@Override
	public CartInitializer get() {
		// A provider bound to the wrong type fails here with ClassCastException, not when create
		// is called.
		return newInstance(
				(CoroutineScope) firstProvider.get(),
				(FetchCartUseCase) secondProvider.get()
		);
	}
}
