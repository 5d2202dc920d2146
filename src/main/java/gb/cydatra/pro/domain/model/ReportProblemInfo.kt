/*
 * Wraps the single message text of a problem report.
 */
package gb.cydatra.pro.domain.model

data class ReportProblemInfo(
    val message: String,
)
