package app.orders;

import dagger.internal.Factory;
import dagger.internal.Provider;
import repository.SettingsPrefs;

/**
 * Builds DeliveryPeriodStore from the SettingsPrefs held in sourceProvider.
 */
public final class RepositoryFactory implements Factory<DeliveryPeriodStore> {
    private final Provider<SettingsPrefs> sourceProvider;

    private RepositoryFactory(Provider<SettingsPrefs> provider) {
        this.sourceProvider = provider;
    }

    public static RepositoryFactory create(Provider<SettingsPrefs> provider) {
        return new RepositoryFactory(provider);
    }

    public static DeliveryPeriodStore newInstance(SettingsPrefs settingsPrefs) {
        return new DeliveryPeriodStore(settingsPrefs);
    }

    @Override
    public DeliveryPeriodStore get() {
        // Each call constructs a fresh DeliveryPeriodStore. This factory holds no instance of its
        // own.
        return newInstance(this.sourceProvider.get());
    }
}
