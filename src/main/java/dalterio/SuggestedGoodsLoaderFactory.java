package dalterio;

import app.dalterio.SuggestedGoodsLoader;

import app.search3.ProductsByArticlesLoader;
import app.search3.SearchProductsUseCase;

/**
 * Despite their names, keyProvider supplies the SearchProductsUseCase and configProvider the
 * ProductsByArticlesLoader; constructor order is dispatcher, key, config.
 */
public final class SuggestedGoodsLoaderFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider configProvider;
    private final dagger.internal.Provider dispatcherProvider;
    private final dagger.internal.Provider keyProvider;

    private SuggestedGoodsLoaderFactory(dagger.internal.Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3) {
        this.dispatcherProvider = provider;
        this.keyProvider = provider2;
        this.configProvider = provider3;
    }

    public static SuggestedGoodsLoaderFactory create(dagger.internal.Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3) {
        return new SuggestedGoodsLoaderFactory(provider, provider2, provider3);
    }

    public static SuggestedGoodsLoader newInstance(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SearchProductsUseCase searchProductsUseCase, ProductsByArticlesLoader productsByArticlesLoader) {
        return new SuggestedGoodsLoader(coroutineDispatcher, searchProductsUseCase, productsByArticlesLoader);
    }

    @Override
    public SuggestedGoodsLoader get() {
        // A mismatched provider fails only here, as ClassCastException, and every call builds a
        // new loader.
        return newInstance((kotlinx.coroutines.CoroutineDispatcher) dispatcherProvider.get(), (SearchProductsUseCase) keyProvider.get(), (ProductsByArticlesLoader) configProvider.get());
    }
}
