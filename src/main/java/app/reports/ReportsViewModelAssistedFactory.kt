package app.reports

import gb.cydatra.pro.ui.screen.reports.ReportsPayload

/** Builds the reports screen's view model for its payload (the assisted factory, by hand). */
fun interface ReportsViewModelAssistedFactory {
    fun newInstance(payload: ReportsPayload): ReportsViewModel
}
