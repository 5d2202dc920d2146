/*
 * Draws the top of a survey question screen: a full-width column on the screen background with the
 * title beside a counter string, an optional subtitle, and an accent-coloured progress bar at the
 * bottom. It holds no state, and the counter and the bar both come from questionNumber and
 * totalQuestions.
 */
package survey.components.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.res.ResourceIds
import app.survey.components.SurveyDimens
import app.theme.ThemeAccessor
import app.ui.progress.AppLinearProgressIndicator

@Composable
fun surveyQuestionHeader(title: String, subtitle: String, questionNumber: Int, totalQuestions: Int) {
    // Background is applied before padding, so the background colour also fills the padded area.
    Column(
        modifier = Modifier.fillMaxWidth().background(ThemeAccessor.colors.screenBackground).padding(SurveyDimens.headerPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 gives the title all the width the counter leaves, so a long title wraps
            // instead of pushing the counter off the row.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = ThemeAccessor.colors.textPrimary,
                style = ThemeAccessor.typography.title
            )
            Text(
                text = stringResource(ResourceIds.surveyQuestionCounter, questionNumber, totalQuestions),
                color = ThemeAccessor.colors.textPrimary,
                style = ThemeAccessor.typography.caption
            )
        }

        // A blank subtitle, including one of only whitespace, is left out entirely rather than
        // drawn as an empty line.
        if (subtitle.isNotBlank()) {
            Text(
                text = subtitle,
                color = ThemeAccessor.colors.textPrimary,
                style = ThemeAccessor.typography.body
            )
        }

        Spacer(Modifier.height(8.dp))

        // For question 3 of 4 the bar shows 3 / 4 = 0.75, and the first question already shows 1 /
        // total rather than zero.
        AppLinearProgressIndicator(
            modifier = Modifier.fillMaxWidth(),
            color = ThemeAccessor.colors.accentColor,
            height = 12.dp,
            // Total is clamped to 1 so an empty survey does not divide by zero
            progress = { questionNumber.toFloat() / totalQuestions.coerceAtLeast(1) }
        )
    }
}
