/*
 * Filters an in-memory product list by a free-text query and shows the matches, either flat or
 * grouped under tag headers. It also looks up a product by article and asks the view to open its
 * card. search reads the products and flatList fields, so setProducts and setFlatList must be
 * called first. Lookup subscriptions are registered through addDisposable.
 */
package gb.cydatra.pro.presentation.presenter

import gb.cydatra.pro.model.CatalogInteractor
import gb.cydatra.pro.model.ErrorHandler
import gb.cydatra.pro.ui.model.orderdetails.OrderProductUiModel
import gb.cydatra.pro.ui.model.orderdetails.ProductTag
import moxy.InjectViewState
import q6.OrderProductSearchView
import r9.subscribeSingle
import app.di2.SchedulerProvider

@InjectViewState
class OrderProductSearchPresenter(
    private val catalogInteractor: CatalogInteractor,
    schedulerProvider: SchedulerProvider
) : RxPresenter<OrderProductSearchView>(schedulerProvider) {

    private var products: List<OrderProductUiModel.Product> = listOf()
    private var flatList = false

    fun setFlatList(value: Boolean) {
        flatList = value
    }

    fun setProducts(products: List<OrderProductUiModel.Product>) {
        this.products = products
    }

    /**
     * An empty query clears the list rather than showing every product. A query of only spaces
     * trims to one empty word, which becomes ".*.*" and matches every product.
     */
    fun search(query: String) {
        when {
            query.isNotEmpty() -> {
                // Each word of the query may appear anywhere in the name or article
                val regexSearch = query.trim()
                    .split("\\s+".toRegex())
                    .joinToString(" ") { ".*${Regex.escape(it)}.*" }

                val result = products.filter {
                    // Name and article are joined by a space, so the last query word can match the
                    // article after a word of the name.
                    val name = "${it.name} ${it.article}"
                    // The pattern is compiled again for each product, and IGNORE_CASE makes the
                    // match case-insensitive.
                    Regex(regexSearch, RegexOption.IGNORE_CASE).containsMatchIn(name)
                }

                // No matches gives showNothingFound instead of an empty list.
                if (result.isEmpty()) {
                    viewState.showNothingFound()
                    return
                }

                showProducts(result)
            }
            else -> viewState.showProductList(listOf())
        }
    }

    fun loadGoodsByArticle(article: String) {
        // A failure is logged silently and shown as showArticleError. On success, the view opens
        // the card with the vendorCode and id.
        val disposable = catalogInteractor.getGoodByVendorCode(article)
            .compose(singleSchedulers())
            .subscribeSingle(
                { e ->
                    ErrorHandler.processErrorSilent(e)
                    viewState.showArticleError()
                },
                { viewState.openGoodsCard(it.vendorCode, it.id) }
            )
        addDisposable(disposable)
    }

    private fun showProducts(list: List<OrderProductUiModel.Product>) {
        val new = if (flatList) {
            list
        } else {
            // groupBy keeps the original order within each tag. Sections follow COLLECTED,
            // PARTLY_COLLECTED, NOT_AVAILABLE, and products with any other tag are left out.
            val groupedResult = list.groupBy { it.tag }

            val sortedResult = mutableListOf<OrderProductUiModel>()

            groupedResult[ProductTag.COLLECTED]?.let {
                // Each header stores its own position: with two collected products, the first
                // header is at 0, its items at 1–2, and the next header at 3.
                sortedResult.add(OrderProductUiModel.Header(ProductTag.COLLECTED, sortedResult.size))
                sortedResult.addAll(it)
            }
            groupedResult[ProductTag.PARTLY_COLLECTED]?.let {
                sortedResult.add(
                    OrderProductUiModel.Header(
                        ProductTag.PARTLY_COLLECTED,
                        sortedResult.size
                    )
                )
                sortedResult.addAll(it)
            }
            groupedResult[ProductTag.NOT_AVAILABLE]?.let {
                sortedResult.add(
                    OrderProductUiModel.Header(
                        ProductTag.NOT_AVAILABLE,
                        sortedResult.size
                    )
                )
                sortedResult.addAll(it)
            }

            sortedResult
        }
        viewState.showProductList(new)
    }
}
