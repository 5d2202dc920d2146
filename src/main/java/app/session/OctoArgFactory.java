/*
 * Builds LogoutCleaner instances from eight providers. create captures the providers once, and
 * each get() call reads every provider in turn. It casts each value to the dependency type
 * expected at that position and hands them to newInstance, which calls the LogoutCleaner
 * constructor in the same order. Nothing is cached here, so each get() asks every provider again
 * and produces a new LogoutCleaner, and newInstance can be called directly when the eight
 * dependencies are already at hand.
 */
package app.session;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.catalog.CatalogSyncRunner;
import app.di.providers.ClearImageCachesUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import repository.CatalogDao2;
import repository.RegistrationApi;
import repository.SettingsPrefs;
import repository.ShopApi;
import repository.UserApi;

public final class OctoArgFactory implements Factory {

    /**
     * get() casts the providers in order to CoroutineDispatcher, UserApi,
     * SettingsPrefs, CatalogDao2, ShopApi, RegistrationApi, ClearImageCachesUseCase and
     * CatalogSyncRunner.
     */
    private final Provider contextProvider;
    private final Provider userApiProvider;
    private final Provider settingsPrefsProvider;
    private final Provider catalogDaoProvider;
    private final Provider shopApiProvider;
    private final Provider registrationApiProvider;
    private final Provider clearImageCachesUseCaseProvider;
    private final Provider catalogSyncRunnerProvider;


    /**
     * Private so that instances come only through create; the constructor only stores the
     * providers, and none of them is read until get() runs.
     */
    private OctoArgFactory(Provider contextProvider, Provider userApiProvider, Provider settingsPrefsProvider, Provider catalogDaoProvider, Provider shopApiProvider, Provider registrationApiProvider, Provider clearImageCachesUseCaseProvider, Provider catalogSyncRunnerProvider) {

        this.contextProvider = contextProvider;
        this.userApiProvider = userApiProvider;
        this.settingsPrefsProvider = settingsPrefsProvider;
        this.catalogDaoProvider = catalogDaoProvider;
        this.shopApiProvider = shopApiProvider;
        this.registrationApiProvider = registrationApiProvider;
        this.clearImageCachesUseCaseProvider = clearImageCachesUseCaseProvider;
        this.catalogSyncRunnerProvider = catalogSyncRunnerProvider;

    }


    /**
     * The argument order must match the cast order in get(). For example, the sixth provider must
     * yield a RegistrationApi.
     */
    public static OctoArgFactory create(Provider contextProvider, Provider userApiProvider, Provider settingsPrefsProvider, Provider catalogDaoProvider, Provider shopApiProvider, Provider registrationApiProvider, Provider clearImageCachesUseCaseProvider, Provider catalogSyncRunnerProvider) {

        return new OctoArgFactory(contextProvider, userApiProvider, settingsPrefsProvider, catalogDaoProvider, shopApiProvider, registrationApiProvider, clearImageCachesUseCaseProvider, catalogSyncRunnerProvider);

    }


    /**
     * Bypasses the providers entirely, so a caller that already holds the eight dependencies can
     * build a LogoutCleaner without a factory instance.
     */
    public static LogoutCleaner newInstance(CoroutineDispatcher coroutineDispatcher, UserApi userApi, SettingsPrefs settingsPrefs, CatalogDao2 catalogDao, ShopApi shopApi, RegistrationApi registrationApi, ClearImageCachesUseCase clearImageCachesUseCase, CatalogSyncRunner catalogSyncRunner) {

        return new LogoutCleaner(coroutineDispatcher, userApi, settingsPrefs, catalogDao, shopApi, registrationApi, clearImageCachesUseCase, catalogSyncRunner);

    }


    @Override

    public LogoutCleaner get() {

        // Java evaluates these arguments left to right, so the providers are read in the listed
        // order, and a value of the wrong type throws ClassCastException before the LogoutCleaner
        // constructor is reached.
        return newInstance((CoroutineDispatcher) this.contextProvider.get(), (UserApi) this.userApiProvider.get(), (SettingsPrefs) this.settingsPrefsProvider.get(), (CatalogDao2) this.catalogDaoProvider.get(), (ShopApi) this.shopApiProvider.get(), (RegistrationApi) this.registrationApiProvider.get(), (ClearImageCachesUseCase) this.clearImageCachesUseCaseProvider.get(), (CatalogSyncRunner) this.catalogSyncRunnerProvider.get());

    }
}
