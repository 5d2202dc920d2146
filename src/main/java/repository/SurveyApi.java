/*
 * Declares survey calls. Suspending calls load, complete, skip, delete, sync and reset sync of
 * surveys and pick a survey for a SurveyScreen. A Flow maps String keys to SurveySyncState.
 */
package repository;

import kotlin.coroutines.Continuation;

import gb.cydatra.pro.domain.model.survey.SurveyCompletion;
import gb.cydatra.pro.domain.model.survey.SurveyScreen;

public interface SurveyApi {
    /**
     * Resumes with a String.
     */
    Object completeSurvey(String surveyId, SurveyCompletion completion, Continuation<? super String> continuation);

    Object loadSurvey(String surveyId, Continuation<? super gb.cydatra.pro.domain.model.survey.SurveyData> continuation);

    /**
     * Raw Continuation, so the result type is unchecked; resetSurveySync is its counterpart.
     */
    Object syncSurveys(Continuation continuation);

    Object resetSurveySync(Continuation continuation);

    Object skipSurvey(String surveyId, Continuation continuation);

    Object deleteSurvey(String surveyId, Continuation continuation);

    Object getSurveyForScreen(SurveyScreen screen, Continuation<? super gb.cydatra.pro.domain.model.survey.Survey> continuation);

    /**
     * Synchronous; returns a Flow, not a value.
     */
    kotlinx.coroutines.flow.Flow<java.util.Map<String, gb.cydatra.pro.domain.model.survey.SurveySyncState>> surveyFlow();
}
