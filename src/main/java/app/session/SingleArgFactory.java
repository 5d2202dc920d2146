/*
 * Builds AgentCodeProvider objects from one ShopApi provider. get() reads the provider, casts the
 * value to ShopApi and forwards it through newInstance, returning a new instance on each call.
 */
package app.session;

import dagger.internal.Factory;
import dagger.internal.Provider;

import repository.ShopApi;

public final class SingleArgFactory implements Factory {

    private final Provider shopApiProvider;


    private SingleArgFactory(Provider shopApiProvider) {

        this.shopApiProvider = shopApiProvider;

    }


    public static SingleArgFactory create(Provider shopApiProvider) {

        return new SingleArgFactory(shopApiProvider);

    }


    public static AgentCodeProvider newInstance(ShopApi shopApi) {

        return new AgentCodeProvider(shopApi);

    }


    @Override

    public AgentCodeProvider get() {

        return newInstance((ShopApi) this.shopApiProvider.get());

    }
}
