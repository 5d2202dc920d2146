package app.di.providers;

import kotlinx.coroutines.CoroutineDispatcher;

import repository.UserApi;

/**
 * Every get() builds a new ClearWebViewCacheUseCase. Both fields share the type dagger.internal.Provider, so
 * swapping them in create fails only at the casts in get().
 */
public final class ServiceProvider implements dagger.internal.Factory {
    private final dagger.internal.Provider dispatcher;
    private final dagger.internal.Provider userApi;

    private ServiceProvider(dagger.internal.Provider dispatcher, dagger.internal.Provider userApi) {
        this.dispatcher = dispatcher;
        this.userApi = userApi;
    }

    public static ServiceProvider create(dagger.internal.Provider dispatcher, dagger.internal.Provider userApi) {
        return new ServiceProvider(dispatcher, userApi);
    }

    public static ClearWebViewCacheUseCase combine(CoroutineDispatcher dispatcher, UserApi userApi) {
        return new ClearWebViewCacheUseCase(dispatcher, userApi);
    }

    @Override
    public ClearWebViewCacheUseCase get() {
        return combine((CoroutineDispatcher)dispatcher.get(), (UserApi)userApi.get());
    }
}
