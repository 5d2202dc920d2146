package app.di.providers;

import fb.I;

import repository.UserApi;

/**
 * Every get() builds a new ClearImageCachesUseCase. Both fields share the type O4.e_2, so swapping
 * them in create fails only at the casts in get().
 */
public final class ServicePairProvider implements O4.b_2 {
    private final O4.e_2 dispatcher;
    private final O4.e_2 userApi;

    private ServicePairProvider(O4.e_2 dispatcher, O4.e_2 userApi) {
        this.dispatcher = dispatcher;
        this.userApi = userApi;
    }

    public static ServicePairProvider create(O4.e_2 dispatcher, O4.e_2 userApi) {
        return new ServicePairProvider(dispatcher, userApi);
    }

    public static ClearImageCachesUseCase combine(I dispatcher, UserApi userApi) {
        return new ClearImageCachesUseCase(dispatcher, userApi);
    }

    @Override
    public ClearImageCachesUseCase get() {
        return combine((I)dispatcher.get(), (UserApi)userApi.get());
    }
}
