/*
 * Renders the reports screen in Compose. A progress indicator fades in and out with the loading
 * flag. While loading, or once there is data, a lazy column lists the report groups and then the
 * ungrouped reports. Group and report clicks become ReportsUiAction values passed to setUiAction,
 * so any state change is left to the caller. A sample ReportsUiState built from test data is also
 * defined here.
 */
package app.reports.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import gb.cydatra.pro.domain.model.reports.Report
import gb.cydatra.pro.domain.model.reports.ReportGroup
import app.reports.ReportsUiAction
import app.reports.ReportsUiState
import app.theme.ThemeAccessor

/**
 * Each test group is mapped to true, so every group in this sample state is shown expanded.
 */
val uiState: ReportsUiState =
    ReportsUiState(
        groups = ReportGroup.testData.associateWith { true }.toImmutableMap(),
        ungroupedReports = Report.testData.toImmutableList(),
    )

@Composable
fun Reports(
    uiState: ReportsUiState,
    setUiAction: (ReportsUiAction) -> Unit,
) {
    // This sits outside the branch below, so the spinner shows while loading whatever the
    // collections hold.
    AnimatedVisibility(
        visible = uiState.isLoading,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        CircularProgressIndicator()
    }
    // Loading alone takes this branch, so the empty state appears only after loading ends with
    // both collections empty; for example, isLoading false with no groups and no reports leads to
    // ReportsEmptyState.
    if (uiState.isLoading || !uiState.groups.isEmpty() || !uiState.ungroupedReports.isEmpty()) {
        // Its visibility is the inverse of the spinner's, so the list fades in as the spinner
        // fades out.
        AnimatedVisibility(
            visible = !uiState.isLoading,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            LazyColumn(
                contentPadding = PaddingValues(vertical = 16.dp),
                modifier =
                    Modifier
                        .background(ThemeAccessor.colors.surfaceColor),
            ) {
                reportsLazyList(
                    uiState = uiState,
                    setUiAction = setUiAction,
                )
            }
        }
    } else {
        ReportsEmptyState()
        return
    }
}

/**
 * Lazy list items: report groups followed by ungrouped reports.
 */
private fun LazyListScope.reportsLazyList(
    uiState: ReportsUiState,
    setUiAction: (ReportsUiAction) -> Unit,
) {
    // The map's entries are copied into a list in the map's iteration order, because itemsIndexed
    // takes a List.
    val groups = uiState.groups.entries.toList()
    // Each entry is destructured into the group and its expanded flag.
    itemsIndexed(groups) { index, (group, isExpanded) ->
        ReportGroup(
            group = group,
            expanded = isExpanded,
            onClick = {
                setUiAction(
                    ReportsUiAction.ReportGroupClick(
                        group = group,
                    ),
                )
            },
            onReportClick = {
                setUiAction(
                    ReportsUiAction.ReportClick(
                        report = it,
                    ),
                )
            },
        )
        // A gap follows every group except the last one, and the last one also gets a gap when
        // ungrouped reports follow. With 3 groups and no reports, spacers come after indices 0 and
        // 1 only.
        if (index != uiState.groups.entries.size - 1 || uiState.ungroupedReports.isNotEmpty()) {
            Spacer(
                modifier = Modifier.height(8.dp),
            )
        }
    }
    val reports = uiState.ungroupedReports
    itemsIndexed(reports) { index, report ->
        Report(
            report = report,
            withIcon = true,
            onClick =
                {
                    setUiAction(
                        ReportsUiAction.ReportClick(
                            report = report,
                        ),
                    )
                },
            modifier =
                Modifier
                    .clip(
                        shape = itemShape(index, reports.size),
                    ),
        )
        // Dividers separate reports, with none after the last; with 3 reports they follow indices
        // 0 and 1.
        if (index != reports.size - 1) {
            Divider(
                modifier =
                    Modifier
                        .padding(
                            horizontal = 16.dp,
                        ),
                thickness = 1.dp,
                color = ThemeAccessor.colors.divider,
            )
        }
    }
}
