package app.di.providers;

import kotlinx.coroutines.CoroutineDispatcher;

import repository.UserApi;

/**
 * Every get() builds a new ClearImageCachesUseCase. Both fields share the type dagger.internal.Provider, so swapping
 * them in create fails only at the casts in get().
 */
public final class ServicePairProvider implements dagger.internal.Factory {
    private final dagger.internal.Provider dispatcher;
    private final dagger.internal.Provider userApi;

    private ServicePairProvider(dagger.internal.Provider dispatcher, dagger.internal.Provider userApi) {
        this.dispatcher = dispatcher;
        this.userApi = userApi;
    }

    public static ServicePairProvider create(dagger.internal.Provider dispatcher, dagger.internal.Provider userApi) {
        return new ServicePairProvider(dispatcher, userApi);
    }

    public static ClearImageCachesUseCase combine(CoroutineDispatcher dispatcher, UserApi userApi) {
        return new ClearImageCachesUseCase(dispatcher, userApi);
    }

    @Override
    public ClearImageCachesUseCase get() {
        return combine((CoroutineDispatcher)dispatcher.get(), (UserApi)userApi.get());
    }
}
