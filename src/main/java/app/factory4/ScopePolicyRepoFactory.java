package app.factory4;

import O4.b_2;
import O4.e_2;
import app.events.tracking.AppEventTracker;
import fb.I;
import repository.CheckoutApi;

public final class ScopePolicyRepoFactory implements b_2 {
    private final e_2 scopeProvider;
    private final e_2 policyProvider;
    private final e_2 repoProvider;

    private ScopePolicyRepoFactory(e_2 scopeProvider, e_2 policyProvider, e_2 repoProvider) {
        this.scopeProvider = scopeProvider;
        this.policyProvider = policyProvider;
        this.repoProvider = repoProvider;
    }

    public static ScopePolicyRepoFactory create(e_2 scopeProvider, e_2 policyProvider, e_2 repoProvider) {
        return new ScopePolicyRepoFactory(scopeProvider, policyProvider, repoProvider);
    }

    public static PersonalMessageReadMarker newInstance(I dispatcher, AppEventTracker policy, CheckoutApi repository) {
        return new PersonalMessageReadMarker(dispatcher, policy, repository);
    }

    @Override
    public PersonalMessageReadMarker get() {
        // The order here is I, AppEventTracker, CheckoutApi. A provider passed in the wrong slot
        // fails as ClassCastException only at get(), because create() never checks.
        return newInstance((I) this.scopeProvider.get(), (AppEventTracker) this.policyProvider.get(), (CheckoutApi) this.repoProvider.get());
    }
}
