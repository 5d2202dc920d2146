package app.cart.usecase;

import repository.CartApi;
import app.shop2.DemoShopCheckUseCase;

import fb.I;

/**
 * Each get builds a new FetchCartUseCase from three providers and reads each one again.
 */
public final class ChatStoreFactory implements O4.b_2 {
	private final O4.e_2 firstProvider;

	private final O4.e_2 secondProvider;

	private final O4.e_2 thirdProvider;

	private ChatStoreFactory(O4.e_2 firstProvider, O4.e_2 secondProvider,
			O4.e_2 thirdProvider) {
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
		this.thirdProvider = thirdProvider;
	}

	public static ChatStoreFactory create(O4.e_2 firstProvider, O4.e_2 secondProvider,
			O4.e_2 thirdProvider) {
		return new ChatStoreFactory(firstProvider, secondProvider, thirdProvider);
	}

	/**
	 * The order I, CartApi, DemoShopCheckUseCase must match the providers given to create.
	 */
	public static FetchCartUseCase newInstance(I first, CartApi second,
			DemoShopCheckUseCase third) {
		return new FetchCartUseCase(first, second, third);
	}

	@Override
	public FetchCartUseCase get() {
		return newInstance(
				(I) firstProvider.get(),
				(CartApi) secondProvider.get(),
				(DemoShopCheckUseCase) thirdProvider.get()
		);
	}
}
