/*
 * Holds an immutable snapshot of the reports screen that the fragment renders: a non-null
 * placeholder hides the list, and a non-null dialog is shown on top. groups maps each report group
 * to a Boolean flag and is kept separate from ungroupedReports. Persistent collections keep the
 * state comparable by value.
 */
package app.reports

import app.mvi.UiState
import gb.cydatra.pro.domain.model.reports.Report
import gb.cydatra.pro.domain.model.reports.ReportGroup
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.model.dialog.Dialog
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf

data class ReportsUiState(
    val isLoading: Boolean = false,
    val placeholder: Placeholder? = null,
    val groups: ImmutableMap<ReportGroup, Boolean> = persistentMapOf(),
    val ungroupedReports: ImmutableList<Report> = persistentListOf(),
    val dialog: Dialog? = null,
) : UiState
