package app.catalog2

import app.cart.usecase.CartProductCounter
import gb.cydatra.pro.domain.model.goods.Product
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CatalogDao2

class ProductsByArticlesLoader(
    private val dispatcherIo: CoroutineDispatcher,
    private val getProductCountInCartUseCase: CartProductCounter,
    private val databaseRepository: CatalogDao2,
) {

    suspend fun getProductsByArticles(articles: List<String>, size: Long): List<Product> {
        return withContext(dispatcherIo) {
            // A non-positive size means no limit
            val limit = if (size > 0) size.toInt() else Int.MAX_VALUE
            // The limit cuts the reordered list, so the first requested articles are kept. For
            // duplicate rows, associateBy keeps the last one.
            databaseRepository
                .getProductsByArticles(articles)
                .map { product ->
                    product.copy(countInCart = getProductCountInCartUseCase.getProductCount(product.article))
                }
                .associateBy(Product::article)
                .let { map ->
                    // Keep the order of the requested articles
                    articles.distinct().mapNotNull { article ->
                        map[article]
                    }
                }
                .take(limit)
        }
    }
}
