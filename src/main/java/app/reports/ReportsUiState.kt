package app.reports

import app.mvi.UiState
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.model.dialog.Dialog
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.immutableListOf
import kotlinx.collections.immutable.immutableMapOf

/**
 * Defaults describe an empty list with no placeholder or dialog, which shows the Reports content.
 */
data class ReportsUiState(
    val isLoading: Boolean = false,
    val placeholder: Placeholder? = null,
    val groups: ImmutableMap<ReportGroupUiState, ImmutableList<ReportUiState>> = immutableMapOf(),
    val ungroupedReports: ImmutableList<ReportUiState> = immutableListOf(),
    val dialog: Dialog? = null,
) : UiState
