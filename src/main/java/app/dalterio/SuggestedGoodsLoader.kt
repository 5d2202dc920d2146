/*
 * Turns a search query into products in two steps on the default dispatcher: fetch the suggested
 * articles for the query, then load the products for those articles.
 */
package app.dalterio

import app.search3.ProductsByArticlesLoader
import app.search3.SearchProductsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SuggestedGoodsLoader(
    private val dispatcherDefault: CoroutineDispatcher,
    private val getSuggestsUseCase: SearchProductsUseCase,
    private val getGoodsForSuggestsUseCase: ProductsByArticlesLoader,
) {
    suspend fun loadSuggestedGoods(query:String) = withContext(dispatcherDefault) {
        val goodsToSearch = getSuggestsUseCase.getSuggests(query).articles
        getGoodsForSuggestsUseCase.loadProducts(goodsToSearch)
    }
}
