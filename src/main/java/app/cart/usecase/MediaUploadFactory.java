package app.cart.usecase;

import fb.M_2;

/**
 * Produces a CartInitializer; the first provider must yield an M_2 and the second a
 * FetchCartUseCase.
 */
public final class MediaUploadFactory implements O4.b_2 {
	private final O4.e_2 firstProvider;

	private final O4.e_2 secondProvider;

	private MediaUploadFactory(O4.e_2 firstProvider, O4.e_2 secondProvider) {
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
	}

	public static MediaUploadFactory create(O4.e_2 firstProvider, O4.e_2 secondProvider) {
		return new MediaUploadFactory(firstProvider, secondProvider);
	}

	public static CartInitializer newInstance(M_2 coroutineScope,
			FetchCartUseCase fetchCartUseCase) {
		return new CartInitializer(coroutineScope, fetchCartUseCase);
	}

	@Override
	public CartInitializer get() {
		return newInstance(
				(M_2) firstProvider.get(),
				(FetchCartUseCase) secondProvider.get()
		);
	}
}
