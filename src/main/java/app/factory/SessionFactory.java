package app.factory;

import O4.b_2;
import O4.e_2;

import fb.I;

import repository.CartApi;

/**
 * Every get() builds a new CartBonusLoader from the current dispatcher and cart repository
 * providers.
 */
public final class SessionFactory implements b_2 {
    private final e_2 cartRepositoryProvider;
    private final e_2 dispatcherProvider;

    private SessionFactory(e_2 dispatcherProvider, e_2 cartRepositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    public static SessionFactory create(e_2 dispatcherProvider, e_2 cartRepositoryProvider) {
        return new SessionFactory(dispatcherProvider, cartRepositoryProvider);
    }

    public static CartBonusLoader newInstance(I dispatcher, CartApi cartRepository) {
        return new CartBonusLoader(dispatcher, cartRepository);
    }

    @Override  // O4.b_2
    public CartBonusLoader get() {
        return SessionFactory.newInstance(((I)this.dispatcherProvider.get()), ((CartApi)this.cartRepositoryProvider.get()));
    }
}
