package app.orders;

import O4.b_2;
import O4.e_2;
import repository.SettingsPrefs;

/**
 * Builds DeliveryPeriodReader from SettingsPrefs. It has the same shape as the DeliveryPeriodStore
 * factory.
 */
public final class UseCaseFactory implements b_2<DeliveryPeriodReader> {
    private final e_2<SettingsPrefs> sourceProvider;

    private UseCaseFactory(e_2<SettingsPrefs> provider) {
        this.sourceProvider = provider;
    }

    public static UseCaseFactory create(e_2<SettingsPrefs> provider) {
        return new UseCaseFactory(provider);
    }

    public static DeliveryPeriodReader newInstance(SettingsPrefs settingsPrefs) {
        return new DeliveryPeriodReader(settingsPrefs);
    }

    @Override
    public DeliveryPeriodReader get() {
        // A fresh DeliveryPeriodReader is built on every call.
        return newInstance(this.sourceProvider.get());
    }
}
