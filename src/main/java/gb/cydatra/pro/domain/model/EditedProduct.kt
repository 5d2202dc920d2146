/*
 * Pairs an article with a Float count and a flag for bonuses.
 */
package gb.cydatra.pro.domain.model

data class EditedProduct(
    val article: String,
    val count: Float,
    val forBonuses: Boolean,
)
