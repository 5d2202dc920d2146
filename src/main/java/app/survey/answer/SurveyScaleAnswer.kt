/*
 * Shows a 0-to-max scale question as a title row with the current value, a custom slider, and tick
 * labels under it. The question's maxValue sets the range, and the stored Answer.Scale value is
 * clamped into it before both the readout and the slider use it. Slider changes go out as
 * OnScaleAnswerChanged actions for the question id, so the readout only moves once the caller
 * passes a new answer back in.
 */
package app.survey.answer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.res.ResourceIds
import app.theme.ThemeAccessor
import gb.cydatra.pro.domain.model.survey.SurveyData
import survey.Answer
import survey.SurveyUiAction

@Composable
internal fun SurveyScaleAnswer(
    question: SurveyData.Question,
    answer: Answer?,
    setUiAction: (SurveyUiAction) -> Unit
) {
    val scaleAnswer = answer as? Answer.Scale
    val maxValue = question.maxValue.toInt()
    // A missing or non-scale answer reads as 0, and a stored 12 with a max of 10 shows as 10.
    val value = scaleAnswer?.value?.coerceIn(0, maxValue) ?: 0

    // A middle tick appears only when half the max is a whole number. A max of 10 gives a 5 label,
    // a max of 7 gives none, and a max of 0 is excluded.
    val showMiddleLabel = maxValue > 0 && maxValue % 2 == 0

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(ResourceIds.survey_scale_answer_title),
                style = ThemeAccessor.typography.bodyLarge,
                color = ThemeAccessor.colors.onSurface
            )

            Text(
                text = value.toString(),
                style = ThemeAccessor.typography.bodySmall,
                color = ThemeAccessor.colors.onSurfaceVariant
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        SurveyScaleSlider(
            modifier = Modifier.fillMaxWidth(),
            value = value,
            maxValue = maxValue,
            onValueChange = { selectedValue ->
                setUiAction(SurveyUiAction.OnScaleAnswerChanged(question.id, selectedValue))
            }
        )

        Spacer(modifier = Modifier.height(2.dp))

        // SpaceBetween pins 0 and max to the edges, so the optional middle label lands centered
        // between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            Text(
                text = "0",
                style = ThemeAccessor.typography.labelSmall,
                color = ThemeAccessor.colors.onSurfaceVariant
            )

            if (showMiddleLabel) {
                Text(
                    text = (maxValue / 2).toString(),
                    style = ThemeAccessor.typography.labelSmall,
                    color = ThemeAccessor.colors.onSurfaceVariant
                )
            }

            Text(
                text = maxValue.toString(),
                style = ThemeAccessor.typography.labelSmall,
                color = ThemeAccessor.colors.onSurfaceVariant
            )
        }
    }
}
