/*
 * Immutable survey configuration record, compared by value and copied through the generated
 * data-class members.
 */
package gb.cydatra.pro.domain.model.survey

data class Survey(
    val id: String,
    val isRequired: Boolean,
    val showCount: Int,
    val showPage: String,
    val notificationText: String,
    val sequentialQuestions: Boolean,
    val shopId: String,
)
