/*
 * Builds ShareTextLoader instances from two providers. create stores them, and each get() call
 * pulls a CoroutineDispatcher and a GetShopUseCase, casts them and passes them to newInstance, so
 * every get() yields a new loader.
 */
package app.session;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.shop2.GetShopUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DualArgFactory implements Factory {

    /**
     * Must yield a CoroutineDispatcher, because get() casts its value without a check and any
     * other type fails there with ClassCastException.
     */
    private final Provider contextProvider;
    private final Provider getShopUseCaseProvider;


    private DualArgFactory(Provider contextProvider, Provider getShopUseCaseProvider) {

        this.contextProvider = contextProvider;
        this.getShopUseCaseProvider = getShopUseCaseProvider;

    }


    public static DualArgFactory create(Provider contextProvider, Provider getShopUseCaseProvider) {

        return new DualArgFactory(contextProvider, getShopUseCaseProvider);

    }


    public static ShareTextLoader newInstance(CoroutineDispatcher coroutineDispatcher, GetShopUseCase getShopUseCase) {

        return new ShareTextLoader(coroutineDispatcher, getShopUseCase);

    }


    @Override

    public ShareTextLoader get() {

        return newInstance((CoroutineDispatcher) this.contextProvider.get(), (GetShopUseCase) this.getShopUseCaseProvider.get());

    }
}
