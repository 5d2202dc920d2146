/*
 * Converts survey data between the API responses, the database rows and the domain models, and
 * turns a finished survey into the request that sends it. A shop's survey list goes from response
 * to row (keyed by shop) and then to the domain Survey. A survey's content goes from response
 * straight to the domain. The sync state is written to and read back from its row. Missing
 * optional values become false, 0 or empty.
 */
package mapper

import gb.cydatra.pro.data.source.api.request.survey.CompleteSurveyRequest
import gb.cydatra.pro.data.source.api.response.survey.GetSurveyResponse
import gb.cydatra.pro.data.source.api.response.survey.GetSurveysResponse
import gb.cydatra.pro.data.source.database.entity.SurveyEntity
import gb.cydatra.pro.data.source.database.entity.SurveySyncStateEntity
import gb.cydatra.pro.domain.model.survey.Survey
import gb.cydatra.pro.domain.model.survey.SurveyCompletion
import gb.cydatra.pro.domain.model.survey.SurveyData
import gb.cydatra.pro.domain.model.survey.SurveySyncState
import java.util.Date

/**
 * The survey's blocks, questions and answer variants. A block or question without an id or with a
 * kind the app doesn't know is left out; missing texts are empty.
 */
fun GetSurveyResponse.toDomain() = SurveyData(
    infos = data?.data.orEmpty().mapNotNull { info ->
        SurveyData.Info(
            id = info.id ?: return@mapNotNull null,
            imageUrl = info.imageUrl.orEmpty(),
            type = SurveyData.Info.Type.valueOf((info.type ?: return@mapNotNull null).name),
            title = info.title.orEmpty(),
            text = info.text.orEmpty(),
            expandImage = info.expandImage ?: false,
            formattedText = info.formattedText ?: false,
        )
    },
    questions = data?.questions.orEmpty().mapNotNull { question ->
        SurveyData.Question(
            id = question.id ?: return@mapNotNull null,
            text = question.text.orEmpty(),
            type = SurveyData.Question.Type.valueOf((question.type ?: return@mapNotNull null).name),
            mandatory = question.mandatory ?: false,
            maxValue = question.maxValue ?: 0.0,
            maxLength = question.maxLength ?: 0,
            description = question.description.orEmpty(),
            double = question.double ?: false,
        )
    },
    answers = data?.answers.orEmpty().map { answer ->
        SurveyData.Answer(
            questionId = answer.questionId.orEmpty(),
            description = answer.description.orEmpty(),
            text = answer.text.orEmpty(),
            detailed = answer.detailed ?: false,
            answerId = answer.answerId.orEmpty(),
        )
    },
)

/** A survey of the shop's list as stored (one row per shop and survey); one without an id or page isn't stored. */
fun GetSurveysResponse.Data.toEntity(shopId: String): SurveyEntity? {
    // A survey without an id gives no row. The id joins the shop id to form the row key: shop 12
    // and survey 7 give "12/7", so the same survey in two shops is stored as two rows.
    val surveyId = id ?: return null
    // The `?: return null` on showPage leaves the function inside the constructor call, before any
    // entity exists, so a survey without a page also yields null.
    return SurveyEntity(
        id = "$shopId/$surveyId",
        surveyId = surveyId,
        shopId = shopId,
        isMandatory = isMandatory ?: false,
        showCount = showCount ?: 0,
        screen = showPage ?: return null,
        notificationText = notificationText.orEmpty(),
        sequentialQuestions = sequentialQuestions ?: false,
    )
}

/**
 * Reads surveyId rather than the composite row id, so the shop prefix is dropped. isMandatory
 * comes back as isRequired and screen as showPage.
 */
fun SurveyEntity.toDomain() = Survey(
    id = surveyId,
    isRequired = isMandatory,
    showCount = showCount,
    showPage = screen,
    notificationText = notificationText,
    sequentialQuestions = sequentialQuestions,
    shopId = shopId,
)

/** Only the two outcomes are stored; a sync still running has no stored outcome. */
fun SurveySyncState.toEntity(shopId: String) = SurveySyncStateEntity(
    shopId = shopId,
    state = when (this) {
        is SurveySyncState.Success -> SurveySyncStateEntity.SyncState.SUCCESS
        // Failed and Loading are matched as single objects, without `is`. Success is a class that
        // carries its date.
        SurveySyncState.Failed -> SurveySyncStateEntity.SyncState.FAILED
        // Loading is written as a null state. Only Success also writes a lastSyncDate; the other
        // two outcomes leave it null.
        SurveySyncState.Loading -> null
    },
    lastSyncDate = (this as? SurveySyncState.Success)?.date,
)

/**
 * Reverses toEntity: a null state reads back as Loading, so writing and then reading each of the
 * three states gives the same state back.
 */
fun SurveySyncStateEntity.toState(): SurveySyncState = when (state) {
    // A success row without a date reads as Success at Date(0), the start of the epoch.
    SurveySyncStateEntity.SyncState.SUCCESS -> SurveySyncState.Success(lastSyncDate ?: Date(0))
    SurveySyncStateEntity.SyncState.FAILED -> SurveySyncState.Failed
    null -> SurveySyncState.Loading
}

/**
 * Plain answers and detailed answers go into two separate lists of the request, each kept in its
 * given order. A detailed answer also carries the id of the variant it belongs to.
 */
fun SurveyCompletion.toRequest(surveyId: String) = CompleteSurveyRequest(
    id = surveyId,
    answers = answers.map { CompleteSurveyRequest.Answer(it.questionId, it.value.rawValue ?: "") },
    bigAnswers = detailedAnswers.map { CompleteSurveyRequest.BigAnswer(it.questionId, it.answerId, it.text) },
)
