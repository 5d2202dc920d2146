/*
 * Dagger factory that builds a SuggestedGoodsLoader from three providers: a dispatcher, a
 * SearchProductsUseCase and a ProductsByArticlesLoader. create stores them, and get resolves each
 * in constructor order and passes the values to newInstance, so every get constructs a new loader.
 */
package dalterio;

import app.dalterio.SuggestedGoodsLoader;

import app.search3.ProductsByArticlesLoader;
import app.search3.SearchProductsUseCase;

/**
 * Constructor order is dispatcher, SearchProductsUseCase, ProductsByArticlesLoader.
 */
public final class SuggestedGoodsLoaderFactory implements dagger.internal.Factory {
    /**
     * The fields are declared in a different order from the constructor; wiring follows the
     * constructor and create parameters, not this order.
     */
    private final dagger.internal.Provider productsByArticlesLoaderProvider;
    private final dagger.internal.Provider dispatcherProvider;
    private final dagger.internal.Provider searchProductsUseCaseProvider;

    private SuggestedGoodsLoaderFactory(dagger.internal.Provider dispatcherProvider, dagger.internal.Provider searchProductsUseCaseProvider, dagger.internal.Provider productsByArticlesLoaderProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.searchProductsUseCaseProvider = searchProductsUseCaseProvider;
        this.productsByArticlesLoaderProvider = productsByArticlesLoaderProvider;
    }

    public static SuggestedGoodsLoaderFactory create(dagger.internal.Provider dispatcherProvider, dagger.internal.Provider searchProductsUseCaseProvider, dagger.internal.Provider productsByArticlesLoaderProvider) {
        return new SuggestedGoodsLoaderFactory(dispatcherProvider, searchProductsUseCaseProvider, productsByArticlesLoaderProvider);
    }

    public static SuggestedGoodsLoader newInstance(kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, SearchProductsUseCase searchProductsUseCase, ProductsByArticlesLoader productsByArticlesLoader) {
        return new SuggestedGoodsLoader(coroutineDispatcher, searchProductsUseCase, productsByArticlesLoader);
    }

    @Override
    public SuggestedGoodsLoader get() {
        // Each cast throws ClassCastException if its provider yields another type; the use-case
        // and loader types differ, so swapping those two providers fails here instead of passing
        // unnoticed.
        return newInstance((kotlinx.coroutines.CoroutineDispatcher) dispatcherProvider.get(), (SearchProductsUseCase) searchProductsUseCaseProvider.get(), (ProductsByArticlesLoader) productsByArticlesLoaderProvider.get());
    }
}
