package app.reports

import app.mvi.UiAction
import gb.cydatra.pro.domain.model.reports.Report
import gb.cydatra.pro.domain.model.reports.ReportGroup

/** Taps on the reports list, handled by ReportsViewModel. */
sealed class ReportsUiAction : UiAction {
    data class ReportClick(val report: Report) : ReportsUiAction()
    data class ReportGroupClick(val group: ReportGroup) : ReportsUiAction()
}
