/*
 * Supplies DeliveryPeriodStore objects as a Dagger Factory. create() stores one provider, and each
 * get() reads it and builds a new store through newInstance.
 */
package app.orders;

import dagger.internal.Factory;
import dagger.internal.Provider;
import repository.SettingsPrefs;

/**
 * Builds DeliveryPeriodStore from the SettingsPrefs held in settingsPrefsProvider.
 */
public final class RepositoryFactory implements Factory<DeliveryPeriodStore> {
    private final Provider<SettingsPrefs> settingsPrefsProvider;

    private RepositoryFactory(Provider<SettingsPrefs> settingsPrefsProvider) {
        this.settingsPrefsProvider = settingsPrefsProvider;
    }

    public static RepositoryFactory create(Provider<SettingsPrefs> settingsPrefsProvider) {
        return new RepositoryFactory(settingsPrefsProvider);
    }

    public static DeliveryPeriodStore newInstance(SettingsPrefs settingsPrefs) {
        return new DeliveryPeriodStore(settingsPrefs);
    }

    @Override
    public DeliveryPeriodStore get() {
        // The provider is consulted on each call, so the factory keeps no DeliveryPeriodStore
        // between calls.
        return newInstance(this.settingsPrefsProvider.get());
    }
}
