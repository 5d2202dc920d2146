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
            // The limit cuts repository rows before reordering. With articles a, b, c, size 2 and
            // rows returned as c, a, b, the result is a, c. For duplicate rows, associateBy keeps
            // the last one.
            databaseRepository
                .getProductsByArticles(articles)
                .take(limit)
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
        }
    }
}
