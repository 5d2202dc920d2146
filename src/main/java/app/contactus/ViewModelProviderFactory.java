package app.contactus;

import repository.LoyaltyApi;

import O4.Factory;
import O4.Provider;

import fb.I;

// Dagger factory that builds a ContactUsSubmitter from its two providers.
public final class ViewModelProviderFactory implements Factory<ContactUsSubmitter> {
    /**
     * Both providers are kept as given; get() resolves them again on each call rather than
     * caching.
     */
    private final Provider<I> firstProvider;

    private final Provider<LoyaltyApi> secondProvider;

    private ViewModelProviderFactory(
            Provider<I> firstProvider, Provider<LoyaltyApi> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ViewModelProviderFactory create(
            Provider<I> firstProvider, Provider<LoyaltyApi> secondProvider) {
        return new ViewModelProviderFactory(firstProvider, secondProvider);
    }

    /**
     * Arguments go straight to the ContactUsSubmitter constructor in this order: dispatcher first,
     * then the API.
     */
    public static ContactUsSubmitter newInstance(I dispatcher, LoyaltyApi loyaltyApi) {
        return new ContactUsSubmitter(dispatcher, loyaltyApi);
    }

    @Override
    public ContactUsSubmitter get() {
        // A new submitter on every call. Any sharing of dispatcher or API is up to the providers.
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
