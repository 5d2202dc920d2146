package app.session;

import dagger.internal.Factory;
import dagger.internal.Provider;

import repository.ShopApi;

/**
 * Every get() asks the provider again and builds a new AgentCodeProvider; nothing is cached here.
 */
public final class SingleArgFactory implements b_2 {

    private final e_2 provider;


    private SingleArgFactory(e_2 provider2) {

        this.provider = provider2;

    }


    public static SingleArgFactory create(e_2 provider2) {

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
