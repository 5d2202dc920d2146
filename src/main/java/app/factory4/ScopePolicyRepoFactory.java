/*
 * Dagger factory for PersonalMessageReadMarker, built from three providers. get() casts their
 * values to CoroutineDispatcher, AppEventTracker and CheckoutApi and passes them in that order to
 * newInstance, which can also be used directly with ready instances.
 */
package app.factory4;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.events.tracking.AppEventTracker;
import kotlinx.coroutines.CoroutineDispatcher;
import repository.CheckoutApi;

public final class ScopePolicyRepoFactory implements Factory {
    private final Provider scopeProvider;
    private final Provider policyProvider;
    private final Provider repoProvider;

    /**
     * Providers must be given as dispatcher, tracker, then repository; ScopeRepoPolicyFactory
     * takes the last two the other way round.
     */
    private ScopePolicyRepoFactory(Provider scopeProvider, Provider policyProvider, Provider repoProvider) {
        this.scopeProvider = scopeProvider;
        this.policyProvider = policyProvider;
        this.repoProvider = repoProvider;
    }

    public static ScopePolicyRepoFactory create(Provider scopeProvider, Provider policyProvider, Provider repoProvider) {
        return new ScopePolicyRepoFactory(scopeProvider, policyProvider, repoProvider);
    }

    public static PersonalMessageReadMarker newInstance(CoroutineDispatcher dispatcher, AppEventTracker policy, CheckoutApi repository) {
        return new PersonalMessageReadMarker(dispatcher, policy, repository);
    }

    @Override
    public PersonalMessageReadMarker get() {
        // Each call re-queries all three providers and builds a new marker; a mistyped value
        // throws ClassCastException before construction.
        return newInstance((CoroutineDispatcher) this.scopeProvider.get(), (AppEventTracker) this.policyProvider.get(), (CheckoutApi) this.repoProvider.get());
    }
}
