/*
 * Factory that builds a CartBonusLoader from a coroutine dispatcher and a CartApi. Each get()
 * pulls both values from their providers and passes them to newInstance, which callers can also
 * use directly with ready values.
 */
package app.factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import repository.CartApi;

public final class SessionFactory implements Factory {
    private final Provider cartRepositoryProvider;
    private final Provider dispatcherProvider;

    private SessionFactory(Provider dispatcherProvider, Provider cartRepositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    /**
     * The dispatcher provider comes first. Because the fields are raw Provider, swapped arguments
     * still compile and fail only at the casts in get().
     */
    public static SessionFactory create(Provider dispatcherProvider, Provider cartRepositoryProvider) {
        return new SessionFactory(dispatcherProvider, cartRepositoryProvider);
    }

    public static CartBonusLoader newInstance(CoroutineDispatcher dispatcher, CartApi cartRepository) {
        return new CartBonusLoader(dispatcher, cartRepository);
    }

    @Override  // dagger.internal.Factory
    public CartBonusLoader get() {
        return SessionFactory.newInstance(((CoroutineDispatcher)this.dispatcherProvider.get()), ((CartApi)this.cartRepositoryProvider.get()));
    }
}
