package app.reports

import app.mvi.UiEvent2
import gb.cydatra.pro.domain.model.reports.Report

/**
 * Holds the single one-off event, which carries the report whose name and url the fragment opens.
 */
sealed class ReportsUiEvent : UiEvent2() {
    data class OpenWebView(val report: Report) : ReportsUiEvent()
}
