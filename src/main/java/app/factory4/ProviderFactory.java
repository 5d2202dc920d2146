package app.factory4;

import O4.b_2;
import O4.e_2;
import repository.CheckoutApi;

public final class ProviderFactory implements b_2 {
    private final e_2 provider;

    private ProviderFactory(e_2 provider) {
        this.provider = provider;
    }

    public static ProviderFactory create(e_2 provider) {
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
