package gb.cydatra.pro.ui.model.mappers

import gb.cydatra.pro.domain.model.goods.Product
import gb.cydatra.pro.ui.model.search.SuggestsUiModel

/**
 * The receiver is the suggestion's name and the query is stored beside it.
 */
fun String.toSuggestUiModel(query: String) = SuggestsUiModel.RelatedQuery(
    name = this,
    originalQuery = query
)

fun Product.toSuggestUiModel() = SuggestsUiModel.Product(
    id = id,
    article = article,
    name = name,
    price = price,
    priceWithSale = priceWithSale,
    unit = unit,
    imageUrl = imageUrl
)
