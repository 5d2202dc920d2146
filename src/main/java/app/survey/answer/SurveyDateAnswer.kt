/*
 * Renders a date question as a single-line numeric text field with a calendar button. Each edit is
 * sent as OnDateAnswerChanged, and the button sends OnDatePickerClick, which leaves showing a
 * picker to the caller. The field shows only what the caller passes back in answer, drawn through
 * MaskedTextFormatter with a mask taken from resources.
 */
package app.survey.answer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.res.ResourceIds
import app.ui.input.AppTextFieldWithDecoration
import app.ui.input.MaskedTextFormatter
import app.theme.ThemeAccessor
import gb.cydatra.pro.domain.model.survey.SurveyData
import survey.Answer
import survey.SurveyUiAction

@Composable
fun SurveyDateAnswer(
    question: SurveyData.Question,
    answer: Answer?,
    setUiAction: (SurveyUiAction) -> Unit) {

    // The mask comes from resources, so the date layout shown to the user can differ per locale
    // without code changes.
    val dateMask = stringResource(ResourceIds.surveyDateMask)
    // Any answer that is not Answer.Date, including null, shows an empty field.
    val value= (answer as? Answer.Date)?.value ?: ""

    // The number keyboard offers digits, and the mask is applied as a visual transformation when
    // drawing rather than through onValueChange.
    AppTextFieldWithDecoration(
        modifier = Modifier
            .fillMaxWidth(),
        placeholder = stringResource(ResourceIds.surveyDateHint),
        value = value,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        trailing = {
            IconButton(
                onClick = {
                    setUiAction(SurveyUiAction.OnDatePickerClick(
                            questionId = question.id
                        ))
                }
            ) {
                Icon(
                    imageVector = Icons.Default.DateRange,
                    contentDescription =  null,
                    tint = ThemeAccessor.colors.textPrimary,
                    modifier = Modifier
                        .size(28.dp)
                )
            }
        },
        visualTransformation = MaskedTextFormatter(mask = dateMask),
        onValueChange = {
            setUiAction(
                SurveyUiAction.OnDateAnswerChanged(
                    questionId = question.id,
                    value = it
                )
            )
        })
}
