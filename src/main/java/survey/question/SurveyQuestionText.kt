/*
 * Shows a question's text in the larger body style, with its description below in the smaller
 * style, both in the theme's text color.
 */
package survey.question

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.theme.ThemeAccessor
import gb.cydatra.pro.domain.model.survey.SurveyData

@Composable
fun SurveyQuestionText(question: SurveyData.Question) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = question.text,
            color = ThemeAccessor.colors.text,
            style = ThemeAccessor.typography.bodyLarge,
        )
        // isNotBlank skips descriptions that are empty or only whitespace, so no empty second line
        // is drawn.
        if (question.description.isNotBlank()) {
            Text(
                text = question.description,
                color = ThemeAccessor.colors.text,
                style = ThemeAccessor.typography.bodySmall,
            )
        }
    }
}
