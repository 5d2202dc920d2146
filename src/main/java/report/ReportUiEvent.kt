/*
 * One-off commands from the report view model to the fragment.
 */
package report

import app.mvi.UiEvent2

sealed class ReportUiEvent : UiEvent2() {
    data object CloseScreen : ReportUiEvent()
    data object ShowNoReportToast : ReportUiEvent()
}
