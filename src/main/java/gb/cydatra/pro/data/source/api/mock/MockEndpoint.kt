/*
 * Lists the API paths that can be answered from asset JSON files instead of the network.
 * MockInterceptor calls findByUrlPath with each request's encoded path, and for the first active
 * match reads the file named by dynamicFilePath, or by mockFilePath when that gives null. Only
 * entries whose isActive is true take part, so turning a mock on means flipping that flag.
 * Matching is a plain substring test, which makes declaration order and trailing slashes
 * significant.
 */
package gb.cydatra.pro.data.source.api.mock

import okhttp3.Request
import gb.cydatra.pro.data.source.api.mock.survey.SurveyMockType
import gb.cydatra.pro.data.source.api.request.survey.GetSurveyRequest

/**
 * Registry of mock endpoints for responses.
 *
 * @property urlPattern URL pattern to match (checked with contains())
 * @property mockFilePath Path to mock JSON file in assets
 */
enum class MockEndpoint(
    val isActive: Boolean = false,
    val urlPattern: String,
    val mockFilePath: String,
    val dynamicFilePath: ((Request) -> String?)? = null
) {
    BUTTONS_FOR_MAIN_AVOCADO(
        isActive = false,
        urlPattern = "/exchange/getButtonsForMainAvocado/",
        mockFilePath = "mock_data/getButtonsForMainAvocado_oneButtonLoyalty_negativeAssignments.json",
    ),
    SHOPS(
        isActive = false,
        urlPattern = "/exchange/shops/",
        mockFilePath = "mock_data/shops.json",
    ),
    SOCIAL_MEDIA(
        isActive = false,
        urlPattern = "/exchange/getSocialMedia/",
        mockFilePath = "mock_data/getSocialMedia.json",
    ),
    STORIES(
        isActive = false,
        urlPattern = "/exchange/getStoriesOrganizations/",
        mockFilePath = "mock_data/getStoriesOrganizations.json",
    ),
    PROMOTIONS_FOR_APP(
        isActive = false,
        urlPattern = "/exchange/promotionsForApp/",
        mockFilePath = "mock_data/getPromotionsForApp.json",
    ),
    LOYALTY_HEADER(
        isActive = false,
        urlPattern = "/exchange/LoyaltyHeader/",
        mockFilePath = "mock_data/LoyaltyHeader_broken_banner_image.json",
    ),
    LOYALTY_ASSIGNMENTS(
        isActive = false,
        urlPattern = "/exchange/LoyaltyAssignments/",
        mockFilePath = "mock_data/LoyaltyAssignments.json",
    ),
    LOGIN(
        isActive = false,
        urlPattern = "/new_point/login/",
        mockFilePath = "mock_data/login_unregistered.json",
    ),
    /**
     * Without a trailing slash this pattern also matches longer paths that begin the same way,
     * such as "/new_point/RegisterLegalEntityX".
     */
    REGISTER_SHOP(
        isActive = false,
        urlPattern = "/new_point/RegisterLegalEntity",
        mockFilePath = "mock_data/register_shop.json",
    ),
    VERIFY(
        isActive = false,
        urlPattern = "/new_point/verify/",
        mockFilePath = "mock_data/verify.json",
    ),
    REQUEST_SHOP_CODE(
        isActive = false,
        urlPattern = "/exchange/requestContractorId/",
        mockFilePath = "mock_data/request_shop_code.json",
    ),
    /**
     * The missing leading slash still matches, because contains finds "exchange/getSurveys/"
     * inside "/exchange/getSurveys/". GET_SURVEY's "exchange/getSurvey/" does not match here,
     * because the character after "getSurvey" is "s", not "/".
     */
    SURVEYS(
        isActive = false,
        urlPattern = "exchange/getSurveys/",
        mockFilePath = "mock_data/survey/getSurveys.json",
    ),
    /**
     * Picks the file from the request body: the body is parsed as GetSurveyRequest and its id is
     * looked up in SurveyMockType. A missing body, unparsable JSON or an unknown id each yield
     * null, so the interceptor falls back to getSurvey.json.
     */
    GET_SURVEY(
        isActive = false,
        urlPattern = "exchange/getSurvey/",
        mockFilePath = "mock_data/survey/getSurvey.json",
        dynamicFilePath = { request ->
            SurveyMockType.findBySurveyId(
                MockJson.parseRequest(request, GetSurveyRequest::class.java)
                    ?.id
            )?.filePath
        },
    ),
    /**
     * This entry and the next both point at error files, so while active they simulate failed
     * survey submissions.
     */
    COMPLETE_SURVEY(
        isActive = false,
        urlPattern = "exchange/completeSurvey/",
        mockFilePath = "mock_data/survey/completeSurvey_error.json",
    ),
    DECLINE_SURVEY(
        isActive = false,
        urlPattern = "exchange/declineSurvey/",
        mockFilePath = "mock_data/survey/declineSurvey_error.json",
    );

    companion object {
        /**
         * Finds mock endpoint by URL path.
         *
         * @param urlPath Encoded URL path
         * @return Matching mock endpoint or null
         */
        fun findByUrlPath(urlPath: String): MockEndpoint? =
            entries.firstOrNull { it.isActive && urlPath.contains(it.urlPattern) }
    }
}
