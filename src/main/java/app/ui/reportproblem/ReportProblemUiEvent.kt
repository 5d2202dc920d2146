package app.ui.reportproblem

import app.mvi.UiEvent

/**
 * Sealed, so the fragment's `when` over these events must cover every case.
 */
internal sealed class ReportProblemUiEvent : UiEvent() {
    data object NavigateBack : ReportProblemUiEvent()
    data object OpenCamera : ReportProblemUiEvent()
    data object OpenGallery : ReportProblemUiEvent()
    data class ProcessError(val ex: Throwable) : ReportProblemUiEvent()
}
