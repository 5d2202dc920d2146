/*
 * A sealed interface lets `when` over these three answer variants be exhaustive without an else
 * branch.
 */
package gb.cydatra.pro.domain.model.survey

sealed interface SurveyAnswerValue {
    /**
     * Each variant returns its own wrapped value here, untyped.
     */
    val rawValue: Any?
    data class StringValue(val value: String) : SurveyAnswerValue { override val rawValue: Any? = value }
    data class NumberValue(val value: Number) : SurveyAnswerValue { override val rawValue: Any? = value }
    data class BooleanValue(val value: Boolean) : SurveyAnswerValue { override val rawValue: Any? = value }
}
