/*
 * One-off events the report-problem fragment handles in handleUiEvent; only ProcessError carries
 * data, the throwable to process.
 */
package app.ui.reportproblem

import app.mvi.UiEvent2

internal sealed class ReportProblemUiEvent : UiEvent2() {
    data object NavigateBack : ReportProblemUiEvent()
    data object OpenCamera : ReportProblemUiEvent()
    data object OpenGallery : ReportProblemUiEvent()
    data class ProcessError(val ex: Throwable) : ReportProblemUiEvent()
}
