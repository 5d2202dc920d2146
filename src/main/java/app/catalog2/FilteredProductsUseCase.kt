/*
 * Loads one page of products matching a catalog filter from the catalog DAO on the injected
 * dispatcher and sets each product's cart count from the cart counter, one call per product. For
 * relevancy ordering it then rearranges the page to follow the filter's article list. Every other
 * order type keeps the order the DAO returned.
 */
package app.catalog2

import app.cart.usecase.CartProductCounter
import gb.cydatra.pro.domain.model.filters.CatalogFilter
import gb.cydatra.pro.domain.model.filters.OrderType
import gb.cydatra.pro.domain.model.goods.Product
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CatalogDao2

class FilteredProductsUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val getProductCountInCartUseCase: CartProductCounter,
    private val databaseRepository: CatalogDao2,
) {
    suspend fun getFilteredProducts(
        filter: CatalogFilter,
        pageIndex: Long = 0,
        isFirstTimeRequest: Boolean = false,
    ): List<Product> {
        return withContext(dispatcherDefault) {
            val products = databaseRepository.getProductsByFilter(filter, pageIndex)
                .map { product ->
                    product.copy(
                        countInCart = getProductCountInCartUseCase.getProductCount(
                            product.article,
                            isFirstTimeRequest
                        )
                    )
                }

            applyOrder(products, filter.articles, filter.orderType)
        }
    }

    /**
     * Any order type other than RELEVANCY returns the list untouched, so the DAO's ordering
     * stands.
     */
    private fun applyOrder(
        list: List<Product>,
        articles: List<String>,
        orderType: OrderType,
    ): List<Product> {
        if (orderType != OrderType.RELEVANCY) {
            return list
        }

        // The result follows the order of articles. Products whose article is not listed are
        // dropped, and listed articles with no product are skipped. If two products share an
        // article, the later one wins, and an article listed twice yields its product twice.
        // Example: list [B, A, C] with articles [A, B] gives [A, B].
        return list.associateBy { it.article }
            .let { productMap ->
                articles.mapNotNull { article ->
                    productMap[article]
                }
            }
    }
}
