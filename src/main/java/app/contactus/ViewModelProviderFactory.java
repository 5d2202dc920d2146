/*
 * Dagger factory for ContactUsSubmitter with the same shape as the loader factory. The two stored
 * providers are resolved on every get call and handed to newInstance, which always builds a fresh
 * submitter.
 */
package app.contactus;

import repository.LoyaltyApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

// Dagger factory that builds a ContactUsSubmitter from its two providers.
public final class ViewModelProviderFactory implements Factory<ContactUsSubmitter> {
    private final Provider<CoroutineDispatcher> firstProvider;

    private final Provider<LoyaltyApi> secondProvider;

    private ViewModelProviderFactory(
            Provider<CoroutineDispatcher> firstProvider, Provider<LoyaltyApi> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ViewModelProviderFactory create(
            Provider<CoroutineDispatcher> firstProvider, Provider<LoyaltyApi> secondProvider) {
        return new ViewModelProviderFactory(firstProvider, secondProvider);
    }

    /**
     * Needs no factory instance, so a caller that already holds both dependencies skips the
     * providers entirely.
     */
    public static ContactUsSubmitter newInstance(CoroutineDispatcher dispatcher, LoyaltyApi loyaltyApi) {
        return new ContactUsSubmitter(dispatcher, loyaltyApi);
    }

    @Override
    public ContactUsSubmitter get() {
        // Nothing is cached here: two get calls yield two distinct submitters.
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
