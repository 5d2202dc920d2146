package app.session;

import user.GetUserInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Each get() pulls a GetUserInfoUseCase from the provider and returns a new UserPhoneProvider.
 */
public final class ProviderFactory implements b_2 {

    private final e_2 provider;


    private ProviderFactory(e_2 provider2) {

        this.provider = provider2;

    }


    public static ProviderFactory create(e_2 provider2) {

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
