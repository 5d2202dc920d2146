package app.factory4;

import O4.b_2;
import O4.e_2;
import repository.CheckoutApi;

public final class HandleFactory implements b_2 {
    private final e_2 provider;

    private HandleFactory(e_2 provider) {
        this.provider = provider;
    }

    public static HandleFactory create(e_2 provider) {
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
