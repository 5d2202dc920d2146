package app.session;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.shop2.GetShopUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DualArgFactory implements b_2 {

    private final e_2 provider;
    private final e_2 provider2;


    private DualArgFactory(e_2 provider3, e_2 provider4) {

        this.provider = provider3;
        this.provider2 = provider4;

    }


    public static DualArgFactory create(e_2 provider3, e_2 provider4) {

        return new DualArgFactory(provider3, provider4);

    }


    public static ShareTextLoader newInstance(I coroutineDispatcher, GetShopUseCase getShopUseCase) {

        return new ShareTextLoader(coroutineDispatcher, getShopUseCase);

    }


    @Override

    public ShareTextLoader get() {

        // A provider in the wrong slot fails with ClassCastException here, not in create().
        return newInstance((I) this.provider.get(), (GetShopUseCase) this.provider2.get());

    }
}
