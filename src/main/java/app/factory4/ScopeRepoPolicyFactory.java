/*
 * Dagger factory for AllMessagesReadMarker from three providers. get() casts their values to
 * CoroutineDispatcher, CheckoutApi and AppEventTracker and passes them in that order to
 * newInstance, which also builds a marker straight from ready instances.
 */
package app.factory4;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.events.tracking.AppEventTracker;
import kotlinx.coroutines.CoroutineDispatcher;
import repository.CheckoutApi;

public final class ScopeRepoPolicyFactory implements Factory {
    private final Provider scopeProvider;
    private final Provider repoProvider;
    private final Provider policyProvider;

    /**
     * Order here is dispatcher, repository, then tracker, unlike ScopePolicyRepoFactory; swapping
     * providers in create leads to ClassCastException on the first get().
     */
    private ScopeRepoPolicyFactory(Provider scopeProvider, Provider repoProvider, Provider policyProvider) {
        this.scopeProvider = scopeProvider;
        this.repoProvider = repoProvider;
        this.policyProvider = policyProvider;
    }

    public static ScopeRepoPolicyFactory create(Provider scopeProvider, Provider repoProvider, Provider policyProvider) {
        return new ScopeRepoPolicyFactory(scopeProvider, repoProvider, policyProvider);
    }

    public static AllMessagesReadMarker newInstance(CoroutineDispatcher dispatcher, CheckoutApi repository, AppEventTracker policy) {
        return new AllMessagesReadMarker(dispatcher, repository, policy);
    }

    @Override
    public AllMessagesReadMarker get() {
        // No caching: every call pulls fresh values from all three providers and returns a new
        // marker.
        return newInstance((CoroutineDispatcher) this.scopeProvider.get(), (CheckoutApi) this.repoProvider.get(), (AppEventTracker) this.policyProvider.get());
    }
}
