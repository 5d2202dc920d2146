/*
 * Immutable record of a survey for a shop, with its show count, screen, notification text and two
 * boolean flags.
 */
package gb.cydatra.pro.data.source.database.entity

data class SurveyEntity(
    val id: String,
    val surveyId: String,
    val shopId: String,
    val isMandatory: Boolean,
    val showCount: Int,
    val screen: String,
    val notificationText: String,
    val sequentialQuestions: Boolean
)
