package app.factory4;

import dagger.internal.Factory;
import dagger.internal.Provider;
import repository.CheckoutApi;

public final class HandleFactory implements Factory {
    private final Provider provider;

    private HandleFactory(Provider provider) {
        this.provider = provider;
    }

    public static HandleFactory create(Provider provider) {
        return new HandleFactory(provider);
    }

    public static FenmeNiaClearer newInstance(CheckoutApi repository) {
        return new FenmeNiaClearer(repository);
    }

    @Override
    public FenmeNiaClearer get() {
        // Every get() builds a new FenmeNiaClearer from another provider.get(); a value
        // that is not a CheckoutApi throws ClassCastException.
        return newInstance((CheckoutApi) this.provider.get());
    }
}
