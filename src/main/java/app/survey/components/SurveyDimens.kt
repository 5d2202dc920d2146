package app.survey.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import survey.Answer

/** The survey screen's spacings: the question header's padding. */
object SurveyDimens {
    val headerPadding = PaddingValues(16.dp)
}

/** A question block's side padding and the gap between its text and its answer input. */
val QuestionHorizontalPadding = 16.dp
val QuestionItemSpacing = 16.dp

/** The gap between the options of a choice question. */
val answersSpacing = 8.dp

/** The padding around the survey's bottom buttons. */
val bottomActionsPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)

/** The detailed text typed for an option of a choice answer ("" when there is none). */
fun detailedAnswerText(answer: Answer?, answerId: String): String = when (answer) {
    is Answer.SingleChoice -> answer.detailedAnswers[answerId]
    is Answer.MultipleChoice -> answer.detailedAnswers[answerId]
    else -> null
}.orEmpty()
