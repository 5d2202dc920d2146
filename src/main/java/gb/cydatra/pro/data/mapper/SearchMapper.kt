/*
 * Converts search history and suggestion responses into domain models, where missing lists become
 * empty lists and missing item ids or texts become empty strings.
 */
package gb.cydatra.pro.data.mapper

import gb.cydatra.pro.data.source.api.response.GetSuggestsResponse
import gb.cydatra.pro.data.source.api.response.SearchHistoryResponse
import gb.cydatra.pro.domain.model.SearchHistory
import gb.cydatra.pro.domain.model.SearchItem
import gb.cydatra.pro.domain.model.Suggests

fun SearchHistoryResponse.toSearchHistory() = SearchHistory(
    data?.map { it.toSearchItem() }.orEmpty()
)

private fun SearchHistoryResponse.Item.toSearchItem() = SearchItem(
    id = this.id.orEmpty(),
    name = this.text.orEmpty(),
)

/**
 * The response ids become the articles list.
 */
fun GetSuggestsResponse.toSuggests() = Suggests(
    relatedQueries = data?.suggests.orEmpty(),
    articles = data?.ids.orEmpty(),
)
