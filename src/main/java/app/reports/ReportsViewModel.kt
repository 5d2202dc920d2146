/*
 * Loads report groups into screen state when the view model is created. It keeps each group's open
 * flag in a persistent map and holds the group with id "ungroupedReports" as a flat list. Each
 * user action either flips a group's flag or emits an event to open a report in a web view, which
 * is also logged to analytics. After a successful load, a report code from the payload opens its
 * report once. A failure sets either a retrying no-internet placeholder or an error dialog.
 */
package app.reports

import gb.cydatra.pro.domain.model.reports.Report
import gb.cydatra.pro.domain.model.reports.ReportGroup
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.model.dialog.getDialog
import gb.cydatra.pro.ui.screen.reports.ReportsPayload
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.ErrorLogger
import app.order.PartnerNameProvider
import app.reports2.ReportGroupLoader
import app.mvi.BaseViewModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.launch
import java.io.IOException

class ReportsViewModel(
    private val getReportsUseCase: ReportGroupLoader,
    private val getPartnerNameUseCase: PartnerNameProvider,
    private val payload: ReportsPayload
) : BaseViewModel<ReportsUiState, ReportsUiEvent, ReportsUiAction>() {

    private val defaultState = ReportsUiState()

    init {
        loadReports()
    }

    override fun createInitialState(): ReportsUiState {
        return defaultState
    }

    override fun onAction(uiAction: ReportsUiAction) {
        when (uiAction) {
            is ReportsUiAction.ReportClick -> openReport(uiAction.report)
            is ReportsUiAction.ReportGroupClick -> toggleGroup(uiAction.group)
        }
    }

    override fun onError(ex: Throwable) {
        ErrorLogger.logError(ex)
    }

    private fun loadReports() {
        scope.launch {
            // The loading flag is set inside runCatching, so a failure from the loader, or from
            // this update, ends up in onFailure.
            runCatching {
                updateState { it.copy(isLoading = true, placeholder = null) }
                getReportsUseCase.loadReportGroups()
            }.onSuccess { reportGroups ->
                val ungroupedReports = reportGroups.firstOrNull { group ->
                    group.id == "ungroupedReports"
                }

                // All groups start collapsed; the ungrouped reports are listed separately.
                var visibleGroups = reportGroups.associateWith { false }.toPersistentMap()
                // The ungrouped group is removed from the toggleable map and shown only through
                // ungroupedReports; when there is no such group, every group stays toggleable.
                if (ungroupedReports != null) {
                    visibleGroups = visibleGroups.remove(ungroupedReports)
                }

                updateState {
                    it.copy(
                        isLoading = false,
                        groups = visibleGroups,
                        ungroupedReports = ungroupedReports?.reports.orEmpty().toImmutableList()
                    )
                }

                // Runs after state is updated, so the reopened report's event comes after the
                // loaded list; on failure nothing is reopened.
                restoreSelectedReport(reportGroups)
            }.onFailure { error ->
                updateState {
                    it.copy(
                        isLoading = false,
                        placeholder = if (error !is IOException) null else Placeholder.NoInternet {
                            loadReports()
                        },
                        dialog = if (error !is IOException) error.getDialog(::closeDialog) else null
                    )
                }
            }
        }
    }

    private fun toggleGroup(group: ReportGroup) {
        // Groups absent from the map, such as the ungrouped one, are ignored; a present group's
        // flag flips, for example from false to true.
        readOnlyState.value.groups[group]?.let {
            val groups = readOnlyState.value.groups.toMutableMap()
            groups[group] = !it
            updateState { it.copy(groups = groups.toPersistentMap()) }
        }
    }

    private fun openReport(report: Report) {
        addUiEvent(ReportsUiEvent.OpenWebView(report))

        AppMetricaReporter.reportEventWithValues(
            AnalyticsEvent.REPORTS,
            getPartnerNameUseCase.partnerName,
            report.name
        )
    }

    private fun restoreSelectedReport(groups: List<ReportGroup>) {
        payload.reportCodeToOpen?.let { reportCode ->
            groups.flatMap {
                it.reports
            }.find {
                // reportCode is converted with toInt and matched against codes across all groups;
                // the first match is opened, and if nothing matches, nothing opens.
                it.code == reportCode.toInt()
            }?.let {
                addUiEvent(ReportsUiEvent.OpenWebView(it))
            }
        }
    }

    private fun closeDialog() {
        updateState { it.copy(dialog = null) }
    }

}
