package app.session;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.shop2.GetShopUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DualArgFactory implements Factory {

    private final Provider provider;
    private final Provider provider2;


    private DualArgFactory(Provider provider3, Provider provider4) {

        this.provider = provider3;
        this.provider2 = provider4;

    }


    public static DualArgFactory create(Provider provider3, Provider provider4) {

        return new DualArgFactory(provider3, provider4);

    }


    public static ShareTextLoader newInstance(CoroutineDispatcher coroutineDispatcher, GetShopUseCase getShopUseCase) {

        return new ShareTextLoader(coroutineDispatcher, getShopUseCase);

    }


    @Override

    public ShareTextLoader get() {

        // A provider in the wrong slot fails with ClassCastException here, not in create().
        return newInstance((CoroutineDispatcher) this.provider.get(), (GetShopUseCase) this.provider2.get());

    }
}
