/*
 * Wraps a list of SearchItem entries into one search history value.
 */
package gb.cydatra.pro.domain.model

data class SearchHistory(
    val items: List<SearchItem>,
)
