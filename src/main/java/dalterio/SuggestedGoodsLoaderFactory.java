package dalterio;

import app.search3.ProductsByArticlesLoader;
import app.search3.SearchProductsUseCase;

/**
 * Despite their names, keyProvider supplies the SearchProductsUseCase and configProvider the
 * ProductsByArticlesLoader; constructor order is dispatcher, key, config.
 */
public final class SuggestedGoodsLoaderFactory implements O4.b_2 {
    private final O4.e_2 configProvider;
    private final O4.e_2 dispatcherProvider;
    private final O4.e_2 keyProvider;

    private SuggestedGoodsLoaderFactory(O4.e_2 provider, O4.e_2 provider2, O4.e_2 provider3) {
        this.dispatcherProvider = provider;
        this.keyProvider = provider2;
        this.configProvider = provider3;
    }

    public static SuggestedGoodsLoaderFactory create(O4.e_2 provider, O4.e_2 provider2, O4.e_2 provider3) {
        return new SuggestedGoodsLoaderFactory(provider, provider2, provider3);
    }

    public static SuggestedGoodsLoader newInstance(fb.I coroutineDispatcher, SearchProductsUseCase searchProductsUseCase, ProductsByArticlesLoader productsByArticlesLoader) {
        return new SuggestedGoodsLoader(coroutineDispatcher, searchProductsUseCase, productsByArticlesLoader);
    }

    @Override
    public SuggestedGoodsLoader get() {
        // A mismatched provider fails only here, as ClassCastException, and every call builds a
        // new loader.
        return newInstance((fb.I) dispatcherProvider.get(), (SearchProductsUseCase) keyProvider.get(), (ProductsByArticlesLoader) configProvider.get());
    }
}
