/*
 * Holds whether editing is allowed, with its end date and message.
 */
package gb.cydatra.pro.domain.model

data class CheckEditingOrder(
    val endDate: String,
    val canEdit: Boolean,
    val message: String
)
