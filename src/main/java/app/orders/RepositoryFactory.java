package app.orders;

import O4.b_2;
import O4.e_2;
import repository.SettingsPrefs;

/**
 * Builds DeliveryPeriodStore from the SettingsPrefs held in sourceProvider.
 */
public final class RepositoryFactory implements b_2<DeliveryPeriodStore> {
    private final e_2<SettingsPrefs> sourceProvider;

    private RepositoryFactory(e_2<SettingsPrefs> provider) {
        this.sourceProvider = provider;
    }

    public static RepositoryFactory create(e_2<SettingsPrefs> provider) {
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
