package app.factory4;

import O4.b_2;
import O4.e_2;
import app.events.tracking.AppEventTracker;
import fb.I;
import repository.CheckoutApi;

public final class ScopeRepoPolicyFactory implements b_2 {
    private final e_2 scopeProvider;
    private final e_2 repoProvider;
    private final e_2 policyProvider;

    private ScopeRepoPolicyFactory(e_2 scopeProvider, e_2 repoProvider, e_2 policyProvider) {
        this.scopeProvider = scopeProvider;
        this.repoProvider = repoProvider;
        this.policyProvider = policyProvider;
    }

    public static ScopeRepoPolicyFactory create(e_2 scopeProvider, e_2 repoProvider, e_2 policyProvider) {
        return new ScopeRepoPolicyFactory(scopeProvider, repoProvider, policyProvider);
    }

    public static AllMessagesReadMarker newInstance(I dispatcher, CheckoutApi repository, AppEventTracker policy) {
        return new AllMessagesReadMarker(dispatcher, repository, policy);
    }

    @Override
    public AllMessagesReadMarker get() {
        // Providers are read in create order: I, then CheckoutApi, then AppEventTracker.
        // ScopePolicyRepoFactory takes the last two the other way round, so the two argument lists
        // are not interchangeable.
        return newInstance((I) this.scopeProvider.get(), (CheckoutApi) this.repoProvider.get(), (AppEventTracker) this.policyProvider.get());
    }
}
