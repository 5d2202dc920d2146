package app.session;

import dagger.internal.Factory;
import dagger.internal.Provider;

import repository.ShopApi;

/**
 * Every get() asks the provider again and builds a new AgentCodeProvider; nothing is cached here.
 */
public final class SingleArgFactory implements Factory {

    private final Provider provider;


    private SingleArgFactory(Provider provider2) {

        this.provider = provider2;

    }


    public static SingleArgFactory create(Provider provider2) {

        return new SingleArgFactory(provider2);

    }


    /**
     * Lets callers build the object directly, without a factory.
     */
    public static AgentCodeProvider newInstance(ShopApi shopApi) {

        return new AgentCodeProvider(shopApi);

    }


    @Override

    public AgentCodeProvider get() {

        return newInstance((ShopApi) this.provider.get());

    }
}
