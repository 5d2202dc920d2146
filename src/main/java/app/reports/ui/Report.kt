/*
 * Draws one report as a full-width row, 55 dp tall, that shows the report's name, optionally after
 * a document icon, and calls onClick when tapped. ReportGroup sizes its list on the assumption
 * that every row is exactly this height.
 */
package app.reports.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import gb.cydatra.pro.R
import app.theme.ThemeAccessor
import gb.cydatra.pro.domain.model.reports.Report
import ui.modifier.appClickable

@Composable
fun Report(
    modifier: Modifier = Modifier,
    report: Report,
    withIcon: Boolean,
    onClick: () -> Unit,
) {
    // The background and the appClickable lambda are applied before the horizontal padding, so
    // taps register across the whole row, including its 16 dp side margins.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(55.dp)
            .background(color = ThemeAccessor.colors.palette.background)
            .appClickable { onClick() }
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When withIcon is false, the name starts right at the 16 dp padding.
        if (withIcon) {
            Icon(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(24.dp),
                painter = painterResource(R.drawable.ic_document_text),
                contentDescription = null
            )
        }

        // With one line and an ellipsis, a long name stays inside the fixed 55 dp row.
        Text(
            text = report.name,
            color = ThemeAccessor.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ThemeAccessor.typography.body
        )
    }
}
