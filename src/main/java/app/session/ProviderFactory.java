/*
 * Builds UserPhoneProvider objects. create stores a single provider, and each get() call reads a
 * GetUserInfoUseCase from it, casts it and passes it to newInstance, giving a new
 * UserPhoneProvider per call.
 */
package app.session;

import usecase.GetUserInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProviderFactory implements Factory {

    private final Provider getUserInfoUseCaseProvider;


    private ProviderFactory(Provider getUserInfoUseCaseProvider) {

        this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;

    }


    public static ProviderFactory create(Provider getUserInfoUseCaseProvider) {

        return new ProviderFactory(getUserInfoUseCaseProvider);

    }


    public static UserPhoneProvider newInstance(GetUserInfoUseCase getUserInfoUseCase) {

        return new UserPhoneProvider(getUserInfoUseCase);

    }


    @Override

    public UserPhoneProvider get() {

        // A provider value that is not a GetUserInfoUseCase fails here with ClassCastException.
        return newInstance((GetUserInfoUseCase) this.getUserInfoUseCaseProvider.get());

    }
}
