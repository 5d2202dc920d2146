/*
 * Handles surveys per shop: reads a shop's surveys or the one tied to a screen code, and offers
 * deletes keyed by shop and survey code or by shop alone, both completing with Unit.
 */
package gb.cydatra.pro.data.source.database.dao;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import gb.cydatra.pro.data.source.database.entity.SurveyEntity;

import java.util.List;

public interface SurveyDao extends BaseDao<SurveyEntity> {

    Object getSurveysByShop(String shopId, Continuation<? super List<SurveyEntity>> continuation);

    Object deleteSurvey(String shopId, String surveyCode, Continuation<? super Unit> continuation);

    Object getSurveyForScreen(String shopId, String screenCode, Continuation<? super SurveyEntity> continuation);

    Object deleteSurveysForShop(String shopId, Continuation<? super Unit> continuation);

}
