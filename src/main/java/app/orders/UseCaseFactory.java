/*
 * Supplies DeliveryPeriodReader objects as a Dagger Factory. create() keeps a SettingsPrefs
 * provider, and each get() reads it and constructs a new DeliveryPeriodReader through newInstance.
 */
package app.orders;

import dagger.internal.Factory;
import dagger.internal.Provider;
import repository.SettingsPrefs;

public final class UseCaseFactory implements Factory<DeliveryPeriodReader> {
    private final Provider<SettingsPrefs> settingsPrefsProvider;

    private UseCaseFactory(Provider<SettingsPrefs> settingsPrefsProvider) {
        this.settingsPrefsProvider = settingsPrefsProvider;
    }

    /**
     * Stores the provider without calling it, so a failing or null provider shows up only when
     * get() runs.
     */
    public static UseCaseFactory create(Provider<SettingsPrefs> settingsPrefsProvider) {
        return new UseCaseFactory(settingsPrefsProvider);
    }

    public static DeliveryPeriodReader newInstance(SettingsPrefs settingsPrefs) {
        return new DeliveryPeriodReader(settingsPrefs);
    }

    @Override
    public DeliveryPeriodReader get() {
        return newInstance(this.settingsPrefsProvider.get());
    }
}
