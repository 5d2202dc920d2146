/*
 * Centers one line of secondary-colored body text with the empty-reports message in the whole
 * available area.
 */
package app.reports.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import gb.cydatra.pro.R

/** Shown when the loaded list has neither groups nor ungrouped reports. */
@Composable
fun ReportsEmptyState() {
    // fillMaxSize comes before padding, so a 16dp margin sits inside the full area and long text
    // wraps clear of the edges.
    Box(modifier = Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
        Text(
            text = stringResource(R.string.reports_empty),
            color = ThemeAccessor.colors.textSecondary,
            style = ThemeAccessor.typography.body,
        )
    }
}
