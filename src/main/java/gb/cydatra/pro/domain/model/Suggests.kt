/*
 * Immutable data holder for two string lists: related queries and articles.
 */
package gb.cydatra.pro.domain.model

data class Suggests(
    val relatedQueries: List<String>,
    val articles: List<String>
)
