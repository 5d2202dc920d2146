/*
 * Looks up products for a list of article codes in batches of ten, then reorders the results to
 * follow the requested articles and keeps at most ten. The whole lookup runs on the I/O
 * dispatcher.
 */
package app.search3

import gb.cydatra.pro.domain.model.goods.Product
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CatalogDao2

class ProductsByArticlesLoader(
    private val dispatcherIo: CoroutineDispatcher,
    private val databaseRepository: CatalogDao2
) {
    private companion object {
        const val MAX_PRODUCTS_COUNT = 10
        const val BATCH_SIZE = 10
    }

    suspend fun loadProducts(articles: List<String>): List<Product> {
        return withContext(dispatcherIo) {
            val databaseProducts = mutableListOf<Product>()
            val allArticles = mutableListOf<String>()

            // Every article is queried, even past the ten that are kept; for example, 25 articles
            // make three queries of 10, 10 and 5.
            articles.chunked(BATCH_SIZE).forEach { articleChunk ->
                allArticles.addAll(articleChunk)
                val batchResults = databaseRepository.getProductsByArticles(articleChunk)
                databaseProducts.addAll(batchResults)
            }

            val orderedProducts = matchProductsByArticles(databaseProducts, allArticles)
            orderedProducts.take(MAX_PRODUCTS_COUNT)
        }
    }

    // Returns the found products in the order of the requested articles.
    private fun matchProductsByArticles(
        productsFromDb: List<Product>,
        apiArticles: List<String>
    ): List<Product> {
        val result = mutableListOf<Product>()
        // An article with no match is skipped, and a repeated article adds the same product again,
        // since the first match is taken each time.
        apiArticles.forEach { article ->
            productsFromDb.firstOrNull { it.article == article }?.let { product ->
                result.add(product)
            }
        }
        return result
    }
}
