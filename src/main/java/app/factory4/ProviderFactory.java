package app.factory4;

import dagger.internal.Factory;
import dagger.internal.Provider;
import repository.CheckoutApi;

public final class ProviderFactory implements Factory {
    private final Provider provider;

    private ProviderFactory(Provider provider) {
        this.provider = provider;
    }

    public static ProviderFactory create(Provider provider) {
        return new ProviderFactory(provider);
    }

    public static FenmeNiaObserver newInstance(CheckoutApi repository) {
        return new FenmeNiaObserver(repository);
    }

    @Override
    public FenmeNiaObserver get() {
        // Every get() builds a new FenmeNiaObserver from another provider.get(); a value
        // that is not a CheckoutApi throws ClassCastException.
        return newInstance((CheckoutApi) this.provider.get());
    }
}
