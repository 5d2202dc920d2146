/*
 * Immutable section record whose kind is an AvocadoSectionType; articles and stories are string
 * lists.
 */
package gb.cydatra.pro.domain.model.garleren

data class AvocadoSection(
    val name: String,
    val imageUrl: String,
    val type: AvocadoSectionType,
    val url: String,
    val articles: List<String>,
    val stories: List<String>,
    val story: String,
)
