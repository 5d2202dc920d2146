/*
 * Holds composable lambdas that serve as preview content: an arrow icon, and a sample date
 * question with a fixed answer drawn by SurveyDateAnswer inside a Surface. Because they are vals
 * in an object, each lambda is created once and reused.
 */
package app.survey.answer

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.res.Drawables
import app.theme.ThemeAccessor
import app.ui.icon.AppIcon
import gb.cydatra.pro.domain.model.survey.SurveyData
import survey.Answer

object SurveyDateAnswerSingletons {

    val SpacerPreviewLambda: @Composable () -> Unit = {
        AppIcon(
            painter = painterResource(Drawables.arrow_right_down),
            modifier = Modifier.size(24.dp),
            tint = ThemeAccessor.getColors().palette.onSurface,
        )
    }

    /**
     * The callback passed to SurveyDateAnswer discards every action, so interacting with this
     * sample never changes the answer shown.
     */
    val DateAnswerLambda: @Composable () -> Unit = {
        val question = SurveyData.Question(
            "q1",
            "Дата последнего заказа",
            SurveyData.Question.Type.DATE,
            true,
            0.0,
            0,
            "",
            false
        )
        val answer = Answer.Date("31122025")
        SurveyDateAnswer(
            question,
            answer,
            { _ -> },
        )
    }

    /**
     * Wrapping the sample in a Surface gives it a themed background and content colour.
     */
    val DateAnswerPreviewLambda: @Composable () -> Unit = {
        Surface(content = DateAnswerLambda)
    }

}
