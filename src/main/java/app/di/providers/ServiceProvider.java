package app.di.providers;

import fb.I;

import repository.UserApi;

/**
 * Every get() builds a new ClearWebViewCacheUseCase. Both fields share the type O4.e_2, so
 * swapping them in create fails only at the casts in get().
 */
public final class ServiceProvider implements O4.b_2 {
    private final O4.e_2 dispatcher;
    private final O4.e_2 userApi;

    private ServiceProvider(O4.e_2 dispatcher, O4.e_2 userApi) {
        this.dispatcher = dispatcher;
        this.userApi = userApi;
    }

    public static ServiceProvider create(O4.e_2 dispatcher, O4.e_2 userApi) {
        return new ServiceProvider(dispatcher, userApi);
    }

    public static ClearWebViewCacheUseCase combine(I dispatcher, UserApi userApi) {
        return new ClearWebViewCacheUseCase(dispatcher, userApi);
    }

    @Override
    public ClearWebViewCacheUseCase get() {
        return combine((I)dispatcher.get(), (UserApi)userApi.get());
    }
}
