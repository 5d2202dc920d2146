/*
 * Links each mock survey id to the JSON asset that serves it; ORDERS and ORDERS_HISTORY share one
 * file under different ids.
 */
package gb.cydatra.pro.data.source.api.mock.survey

enum class SurveyMockType(
    val surveyId: String,
    val filePath: String,
) {
    MAIN(
        surveyId = "00000001-0191-11f1-b5b0-d4f5ef7255f6",
        filePath = "mock_data/survey/getSurvey.json",
    ),
    LOYALTY(
        surveyId = "00000002-0191-11f1-b5b0-d4f5ef7255f6",
        filePath = "mock_data/survey/getSurvey_loyalty.json",
    ),
    AFTER_ORDER(
        surveyId = "00000003-0191-11f1-b5b0-d4f5ef7255f6",
        filePath = "mock_data/survey/getSurvey_after_order.json",
    ),
    ORDERS(
        surveyId = "00000004-0191-11f1-b5b0-d4f5ef7255f6",
        filePath = "mock_data/survey/getSurvey_orders.json",
    ),
    ORDERS_HISTORY(
        surveyId = "00000005-0191-11f1-b5b0-d4f5ef7255f6",
        filePath = "mock_data/survey/getSurvey_orders.json",
    ),
    ;

    companion object {
        /**
         * Scans entries in declaration order and returns the first match; a null or unknown id
         * gives null, and the ids are distinct, so at most one entry can match.
         */
        fun findBySurveyId(surveyId: String?): SurveyMockType? {
            return entries.firstOrNull { it.surveyId == surveyId }
        }
    }
}
