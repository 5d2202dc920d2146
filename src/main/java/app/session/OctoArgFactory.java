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
     * Go by position, not by the field names: get() casts the providers in order to CoroutineDispatcher, UserApi,
     * SettingsPrefs, CatalogDao2, ShopApi, RegistrationApi, ClearImageCachesUseCase and
     * CatalogSyncRunner.
     */
    private final Provider scopeProvider;
    private final Provider configProvider;
    private final Provider storeProvider;
    private final Provider repoProvider;
    private final Provider paramsProvider;
    private final Provider dispatcherProvider;
    private final Provider sessionProvider;
    private final Provider managerProvider;


    private OctoArgFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8) {

        this.scopeProvider = provider;
        this.configProvider = provider2;
        this.storeProvider = provider3;
        this.repoProvider = provider4;
        this.paramsProvider = provider5;
        this.dispatcherProvider = provider6;
        this.sessionProvider = provider7;
        this.managerProvider = provider8;

    }


    /**
     * The argument order must match the cast order in get(). For example, the sixth provider must
     * yield a RegistrationApi, even though it is stored as dispatcherProvider.
     */
    public static OctoArgFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8) {

        return new OctoArgFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);

    }


    public static LogoutCleaner newInstance(CoroutineDispatcher coroutineDispatcher, UserApi userApi, SettingsPrefs settingsPrefs, CatalogDao2 catalogDao, ShopApi shopApi, RegistrationApi registrationApi, ClearImageCachesUseCase clearImageCachesUseCase, CatalogSyncRunner catalogSyncRunner) {

        return new LogoutCleaner(coroutineDispatcher, userApi, settingsPrefs, catalogDao, shopApi, registrationApi, clearImageCachesUseCase, catalogSyncRunner);

    }


    @Override

    public LogoutCleaner get() {

        // A provider in the wrong position surfaces as ClassCastException only when get() runs,
        // and every call builds a new LogoutCleaner.
        return newInstance((CoroutineDispatcher) this.scopeProvider.get(), (UserApi) this.configProvider.get(), (SettingsPrefs) this.storeProvider.get(), (CatalogDao2) this.repoProvider.get(), (ShopApi) this.paramsProvider.get(), (RegistrationApi) this.dispatcherProvider.get(), (ClearImageCachesUseCase) this.sessionProvider.get(), (CatalogSyncRunner) this.managerProvider.get());

    }
}
