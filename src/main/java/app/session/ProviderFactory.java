package app.session;

import usecase.GetUserInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Each get() pulls a GetUserInfoUseCase from the provider and returns a new UserPhoneProvider.
 */
public final class ProviderFactory implements Factory {

    private final Provider provider;


    private ProviderFactory(Provider provider2) {

        this.provider = provider2;

    }


    public static ProviderFactory create(Provider provider2) {

        return new ProviderFactory(provider2);

    }


    public static UserPhoneProvider newInstance(GetUserInfoUseCase getUserInfoUseCase) {

        return new UserPhoneProvider(getUserInfoUseCase);

    }


    @Override

    public UserPhoneProvider get() {

        return newInstance((GetUserInfoUseCase) this.provider.get());

    }
}
