/*
 * Pairs a string id with a name for one search entry.
 */
package gb.cydatra.pro.domain.model

data class SearchItem(
    val id: String,
    val name: String,
)
