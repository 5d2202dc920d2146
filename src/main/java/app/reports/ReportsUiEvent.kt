package app.reports

import app.mvi.BaseUiEvent
import gb.cydatra.pro.domain.model.reports.Report

/**
 * Sealed, so the when in handleUiEvent needs no else branch.
 */
sealed class ReportsUiEvent : BaseUiEvent() {
    data class OpenWebView(val report: Report) : ReportsUiEvent()
}
