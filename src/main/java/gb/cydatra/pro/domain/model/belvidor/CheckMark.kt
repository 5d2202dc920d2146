/*
 * Immutable pair of a validity flag and the text describing it.
 */
package gb.cydatra.pro.domain.model.belvidor

data class CheckMark(
    val isValid: Boolean,
    val description: String,
)
