/*
 * Dagger factory producing ContactUsLoader instances. create stores a dispatcher provider and a
 * LoyaltyApi provider. Each get call resolves both providers and passes the results to
 * newInstance, which constructs a new loader, so no instance is cached here.
 */
package app.contactus;

import repository.LoyaltyApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

// Dagger factory that builds a ContactUsLoader from its two providers.
public final class PresenterProviderFactory implements Factory<ContactUsLoader> {
    private final Provider<CoroutineDispatcher> firstProvider;

    private final Provider<LoyaltyApi> secondProvider;

    private PresenterProviderFactory(
            Provider<CoroutineDispatcher> firstProvider, Provider<LoyaltyApi> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static PresenterProviderFactory create(
            Provider<CoroutineDispatcher> firstProvider, Provider<LoyaltyApi> secondProvider) {
        return new PresenterProviderFactory(firstProvider, secondProvider);
    }

    public static ContactUsLoader newInstance(CoroutineDispatcher dispatcher, LoyaltyApi api) {
        return new ContactUsLoader(dispatcher, api);
    }

    @Override
    public ContactUsLoader get() {
        // Arguments evaluate left to right, so the dispatcher provider is queried before the API
        // provider on every call, and each call yields a distinct loader.
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
